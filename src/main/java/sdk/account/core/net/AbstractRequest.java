package sdk.account.core.net;

import sdk.account.core.net.api.Request;

/***
 * 抽象请求类
 */
public abstract class AbstractRequest<T> implements Request<T> {
}
