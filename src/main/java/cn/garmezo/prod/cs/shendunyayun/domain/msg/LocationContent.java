/*
 * Serializable coordinate holder built fluently: newInstance(), then lat() and lgt(), each of
 * which returns the same object for chaining.
 */
package cn.garmezo.prod.cs.shendunyayun.domain.msg;

import java.io.Serializable;

public class LocationContent implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private float lat;
	private float lgt;
	
	/**
	 * Final and always null; these two fields carry no data.
	 */
	public final Float lat__description__ = null;
	public final Float lgt__description__ = null;
	
	public static LocationContent newInstance() {
		return new LocationContent();
	}
	
	public LocationContent lat(float lat) {
		this.lat = lat;
		return this;
	}
	
	public LocationContent lgt(float lgt) {
		this.lgt = lgt;
		return this;
	}

	/**
	 * Boxes the primitive, so it never returns null; an unset coordinate reads as 0.0.
	 */
	public Float getLat() {
		return lat;
	}

	public void setLat(float lat) {
		this.lat = lat;
	}

	public Float getLgt() {
		return lgt;
	}

	public void setLgt(float lgt) {
		this.lgt = lgt;
	}
	
	
}
