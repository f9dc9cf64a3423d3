/*
 * Wraps a response as a ResultState plus an arbitrary payload. The static factories create a fresh
 * instance and set SUCCEED or ERROR, and the one-argument forms then chain setData, which returns
 * the same object. toString serializes the whole object with Gson, so a success carrying a list
 * prints as {"resultState":"SUCCEED","data":[...]}; a null payload is left out under Gson's
 * default settings.
 */
package cn.garmezo.prod.cs.shendunyayun.domain;

import com.google.gson.Gson;

/**
 * 请求结果封装类
 */
public class RequestResult {
	// 请求结果状态
	private ResultState resultState;

	// 请求返回数据
	private Object data;

	public ResultState getResultState() {
		return resultState;
	}

	public void setResultState(ResultState resultState) {
		this.resultState = resultState;
	}

	public Object getData() {
		return data;
	}

	public RequestResult setData(Object data) {
		this.data = data;
		return this;
	}

	/**
	 * 获取结果状态为“成功”的的结果对象
	 * 
	 * @return
	 */
	public static RequestResult succeed() {
		RequestResult requestResult = getNewInstance();
		requestResult.setResultState(ResultState.SUCCEED);
		return requestResult;
	}

	/**
	 * 获取结果状态为“失败”的的结果对象
	 * 
	 * @return
	 */
	public static RequestResult error() {
		RequestResult requestResult = getNewInstance();
		requestResult.setResultState(ResultState.ERROR);
		return requestResult;
	}

	public static RequestResult getNewInstance() {
		return new RequestResult();
	}

	/**
	 * 获取Requst结果状态为“成功”的的结果对象，并封装结果
	 * 
	 * @return
	 */
	public static RequestResult succeed(Object data) {
		return succeed().setData(data);
	}

	/**
	 * 获取结果状态为“失败”的的结果对象，并封装结果
	 * 
	 * @return
	 */
	public static RequestResult error(Object data) {
		return error().setData(data);
	}

	@Override
	public String toString() {

		Gson gson = new Gson();
		return gson.toJson(this);
	}

}
