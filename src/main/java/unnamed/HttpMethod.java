package unnamed;

/**
 * 定义所有支持的请求方法
 */
public enum HttpMethod {
    // GET请求
    GET,
    // POST请求
    POST,
    //delete请求
    DELETE
}
