// Stand-in for the WeCom (WeChat Work) share SDK's message base class (com.tencent.wework.api.model).
package com.tencent.wework.api.model;

public abstract class BaseMessage {
}
