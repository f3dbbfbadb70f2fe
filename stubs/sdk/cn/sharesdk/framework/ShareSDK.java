/*
 * Stand-in for ShareSDK: hands out the platform objects by their NAME; no sharing service exists here.
 */
package cn.sharesdk.framework;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    /** Returns a new platform for the name, or null for a name it does not know. */
    public static Platform getPlatform(String name) {
        if (SinaWeibo.NAME.equals(name)) return new SinaWeibo();
        if (QQ.NAME.equals(name)) return new QQ();
        if (QZone.NAME.equals(name)) return new QZone();
        if (Wechat.NAME.equals(name)) return new Wechat();
        if (WechatMoments.NAME.equals(name)) return new WechatMoments();
        return null;
    }
}
