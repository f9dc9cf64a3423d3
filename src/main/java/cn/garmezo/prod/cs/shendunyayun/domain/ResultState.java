package cn.garmezo.prod.cs.shendunyayun.domain;

/**
 * 请求结果状态枚举类型
 */
public enum ResultState {
	// 成功
	SUCCEED,
	// 失败
	ERROR;
}
