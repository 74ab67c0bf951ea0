/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.Platform), which no registry serves. Sharing and
 * sign-in are not rebuilt: no platform client is installed here, so isClientValid() and
 * isAuthValid() are false, and share() and authorize() report onError to the listener with a
 * Throwable saying the client is not installed.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * 分享平台
 */
public class Platform {

    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_SHARE = 9;

    private final String mName;
    private PlatformActionListener mListener;
    private final PlatformDb mDb = new PlatformDb();

    Platform(String name) {
        mName = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void share(ShareParams params) {
        reportNotInstalled(ACTION_SHARE);
    }

    public void authorize() {
        reportNotInstalled(ACTION_AUTHORIZING);
    }

    private void reportNotInstalled(int action) {
        if (mListener != null) {
            mListener.onError(this, action, new Throwable(mName + " 客户端未安装"));
        }
    }

    /** There is no stored account to remove. */
    public void removeAccount(boolean removeCookie) {
    }

    /** Single sign-on would go through the client, which is not installed. */
    public void SSOSetting(boolean disable) {
    }

    public boolean isClientValid() {
        return false;
    }

    public boolean isAuthValid() {
        return false;
    }

    /** The signed-in account's data: empty, since no sign-in happens. */
    public PlatformDb getDb() {
        return mDb;
    }

    public String getName() {
        return mName;
    }

    @Override
    public String toString() {
        return mName;
    }

    /**
     * 分享参数
     */
    public static class ShareParams {

        private final HashMap<String, Object> mParams = new HashMap<>();

        public void setShareType(int shareType) {
            mParams.put("shareType", shareType);
        }

        public void setTitle(String title) {
            mParams.put("title", title);
        }

        public void setText(String text) {
            mParams.put("text", text);
        }

        public void setUrl(String url) {
            mParams.put("url", url);
        }

        public void setTitleUrl(String titleUrl) {
            mParams.put("titleUrl", titleUrl);
        }

        public void setImageUrl(String imageUrl) {
            mParams.put("imageUrl", imageUrl);
        }
    }
}
