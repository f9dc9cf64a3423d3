/*
 * Builds a token check from the configured auth URL and sends the token as a JSON body through
 * HttpUtil. It parses the reply into a RequestResult and returns null on success, or the reply
 * data as text otherwise.
 */
package cn.garmezo.prod.cs.shendunyayun.domain.http;

import cn.garmezo.prod.cs.shendunyayun.domain.RequestResult;
import cn.garmezo.prod.cs.shendunyayun.domain.ResultState;
import cn.garmezo.prod.cs.shendunyayun.domain.utils.Configs;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AuthTokenUtil {
	
	public static String authToken(String token) throws Exception {
		// The token goes in both the query string and the body; if auth.url is missing, the
		// built-in default URL is used.
		String url = Configs.CONFIG.getString("auth.url", "https://www.service.example/znuplod/authToken") + "?token=" + token;
		Map<String, String> para = new HashMap<>();
		para.put("token", token);
		Gson gson = new Gson();
		String res = HttpUtil.postGeneralUrl(url, "application/json;charset=utf-8", gson.toJson(para), "UTF-8");
		RequestResult requestResult = gson.fromJson(res, RequestResult.class);
		return requestResult.getResultState() == ResultState.SUCCEED ? null : requestResult.getData().toString();
	}
}
