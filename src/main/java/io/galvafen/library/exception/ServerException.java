/*
 * Wraps a numeric server error code in a checked exception whose message is a fixed Chinese
 * description followed by the code in parentheses.
 */
package io.galvafen.library.exception;

/**
 * A server answer with an error code; the message names the code.
 */
public class ServerException extends Exception {

    private final int code;

    public ServerException(int code) {
        // describe is static, so it can run before the code field is set; code 418, for example,
        // falls to the default and gives "服务器错误(418)".
        super(describe(code) + "(" + code + ")");
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    private static String describe(int code) {
        switch (code) {
            case 400:
                return "请求错误";
            case 401:
                return "未授权";
            case 403:
                return "禁止访问";
            case 404:
                return "请求的资源不存在";
            case 408:
                return "请求超时";
            case 500:
                return "服务器内部错误";
            case 502:
                return "网关错误";
            case 503:
                return "服务不可用";
            case 504:
                return "网关超时";
            // Any code not listed, including 2xx or negative values, gets this generic text.
            default:
                return "服务器错误";
        }
    }
}
