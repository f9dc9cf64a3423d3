/*
 * Loads config.properties once, at class initialization, into the shared static CONFIG, which
 * other code reads. If loading fails, CONFIG is replaced with an empty configuration, so callers
 * get the defaults they pass in.
 */
package cn.garmezo.prod.cs.shendunyayun.domain.utils;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.log4j.Logger;

/**
 * @ClassName: Configs
 * @Description: 配置文件工具类。
 */
public class Configs {
	
	@SuppressWarnings("deprecation")
	public static PropertiesConfiguration CONFIG;
	
	private static final String PATH_CONFIG = "config.properties";//配置文件路径
	
	static {
		try {
			CONFIG = new PropertiesConfiguration();
			// The encoding is set before load so that the file is decoded as UTF-8.
			CONFIG.setEncoding("UTF-8");//设置字符集
			CONFIG.load(PATH_CONFIG);
		} catch (ConfigurationException e) {//加载失败则为空
			// Replacing the half-loaded object keeps CONFIG non-null and empty.
			CONFIG = new PropertiesConfiguration();
			Logger.getLogger(Configs.class).error("读取配置文件(" + PATH_CONFIG + ")失败");
		}
	}

}
