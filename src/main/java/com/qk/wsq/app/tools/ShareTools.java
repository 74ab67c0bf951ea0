/*
 * Shares a web link with a title and description to one of five social platforms through ShareSDK,
 * and offers WeChat authorization login. onShare stores the platform code in mShareType and
 * dispatches to a builder for that platform. Each builder attaches a new OnShareListener, whose
 * onComplete reads mShareType to log the matching analytics event; if onShare is called again
 * before an earlier share completes, the event follows the newer code. onWechatAuthLogin reports a
 * valid authorization straight away or starts authorize. getPath writes the app icon to a JPEG on
 * external storage and returns its path.
 */
package com.qk.wsq.app.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.example.wsq.library.utils.FileUtils;
import com.example.wsq.library.utils.LogUtils;
import com.example.wsq.library.utils.ToastUtils;
import com.qk.wsq.app.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class ShareTools {

    public static String APP_ID = "YOUR_WECHAT_APP_ID"; /** 微信AppId*/

    /** IWXAPI 是第三方app和微信通信的openapi接口 */
    private IWXAPI api;

    /**
     * 1 微信 2朋友圈  3 QQ 4 QQ空间 5 新浪微博
     * */
    private int mShareType;

    private Context mContext;

    /**
     * Thumbnail sent with every web-page share; the Weibo share sends none.
     */
    String imageUrl="https://www.share-host.example/themes/default/assets/images/other/share_logo.png";

    public ShareTools(Context context){
        this.mContext=context;
    }

    /**
     * 向微信注册appid
     *
     * */
    private void regToWX() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(mContext, APP_ID, true);
	    // 将应用的appId注册到微信
        api.registerApp(APP_ID);
    }

    /**
     * Codes outside 1 to 5 share nothing, but they still overwrite mShareType.
     */
    public void onShare(int shareType, String title,String desc,String url){
        mShareType=shareType;

        switch (shareType){
            case 1:
                onWechatShare(title,desc,url);
                break;

            case 2:
                onWechatMomentsShare(title,desc,url);
                break;

            case 3:
                onQQShare(title,desc,url);
                break;

            case 4:
                onQZoneShare(title,desc,url);
                break;

            case 5:
                onSinaShare(title,desc,url);
                break;
        }

    }


    /**
     * 微信授权登录
     * */
    public void onWechatAuthLogin(final OnAuthLoginListener listener){
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(new OnLoginAuthListener(listener));

        // removeAccount runs before isAuthValid, so the validity check sees the state after the
        // stored account has been cleared.
        platform.removeAccount(true);

        platform.SSOSetting(true);

        platform.isClientValid();

        // When authorization is already valid, the listener is called directly on the calling
        // thread and authorize is skipped. Otherwise the result arrives through
        // OnLoginAuthListener.
        if(platform.isAuthValid()){
            listener.onAuthSuccess(platform);
            return;
        }

        platform.authorize();
    }

    /**
     * Receives the platform after a successful authorization, either directly or from
     * OnLoginAuthListener.onComplete.
     */
    public interface OnAuthLoginListener{
        void onAuthSuccess(Platform platform);
    }

    /** 微信分享*/
    private void onWechatShare(String title,String desc,String url){
        // WeChat and Moments carry the link in setUrl as a web-page share.
        Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(title);
            sp.setText(desc);
            sp.setUrl(url);
            sp.setImageUrl(imageUrl);

        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
            plat.setPlatformActionListener(new OnShareListener());
            plat.share(sp);
    }

    /** 朋友圈分享*/
    private void onWechatMomentsShare(String title,String desc,String url){
        Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(title);
            sp.setText(desc);
            sp.setUrl(url);
            sp.setImageUrl(imageUrl);

        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
            plat.setPlatformActionListener(new OnShareListener());
            plat.share(sp);
    }

    /** QQ分享*/
    private void onQQShare(String title,String desc,String url){
        // QQ and QZone carry the link in setTitleUrl instead of setUrl.
        Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(title);
            sp.setText(desc);
            sp.setTitleUrl(url);
            sp.setImageUrl(imageUrl);

        Platform plat = ShareSDK.getPlatform(QQ.NAME);
            plat.setPlatformActionListener(new OnShareListener());
            plat.share(sp);
    }

    /** 空间分享*/
    private void onQZoneShare(String title,String desc,String url){
        Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(title);
            sp.setText(desc);
            sp.setTitleUrl(url);
            sp.setImageUrl(imageUrl);

        Platform plat = ShareSDK.getPlatform(QZone.NAME);
            plat.setPlatformActionListener(new OnShareListener());
            plat.share(sp);
    }

    /**
     * Decodes the app icon, empties the qkicon directory, recreates the directory if it is
     * missing, and writes the bitmap as a quality-100 JPEG named after the current time in
     * milliseconds.
     */
    public String getPath() {

        Bitmap img = BitmapFactory.decodeResource(mContext.getResources(),R.mipmap. image_app_icon);

        String fileName ;

        String dirPath = Environment.getExternalStorageDirectory()+"/qkicon/";
        File appDir = new File(dirPath);
        // Emptying the directory first leaves only the newest icon file in it.
        FileUtils.deleteAllInDir(appDir);


        if (!appDir.exists()) {

            appDir.mkdirs();
        }
        fileName = System.currentTimeMillis() + ".jpg";
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(new File(dirPath + fileName)));
        } catch (FileNotFoundException e) {

            e.printStackTrace();
        }
        // If the stream could not be opened, nothing is written, but the path is still returned
        // and no file exists there.
        if (bos != null) {
            img.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return dirPath + fileName;
    }


    /**
     * The Weibo share sets no share type and no image, and it adds the link to the text after a
     * newline.
     */
    private void onSinaShare(String title,String desc,String url){
        Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(title);
            sp.setText(desc+"\n"+url);


        Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);

            plat.setPlatformActionListener(new OnShareListener());
            plat.share(sp);
    }


    /**
     * Chooses the analytics event from mShareType at completion time, not from the platform
     * argument.
     */
    class OnShareListener implements PlatformActionListener {

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            LogUtils.d("分享返回"+platform);

            switch (mShareType){
                case 1:
                    MobclickAgent.onEvent(mContext, "share_wechat__card_count");
                    break;

                case 2:
                    MobclickAgent.onEvent(mContext, "share_moments_card_count");
                    break;

                case 3:
                    MobclickAgent.onEvent(mContext, "share_qq_card_count");
                    break;

                case 4:
                    MobclickAgent.onEvent(mContext, "share_qzone_card_count");
                    break;

                case 5:
                    MobclickAgent.onEvent(mContext, "share_sina_card_count");
                    break;
            }

            ToastUtils.onToast("分享成功");
        }

        @Override
        public void onError(Platform platform, int action, Throwable t) {
            LogUtils.d("分享返回"+platform.getName());
            t.printStackTrace();
            ToastUtils.onToast("操作失败");
        }

        @Override
        public void onCancel(Platform platform, int action) {
            LogUtils.d("分享返回"+platform.getName());
            ToastUtils.onToast("用户取消");
        }
    }

    /**
     * onComplete calls the caller's listener first and then removes the platform account.
     */
    class OnLoginAuthListener implements PlatformActionListener {
        private OnAuthLoginListener mListener;
        public OnLoginAuthListener(OnAuthLoginListener listener){
            this.mListener=listener;
        }
        public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
           mListener.onAuthSuccess(plat);

            plat.isAuthValid();
            plat.removeAccount(true);
        }

        public void onError(Platform plat, int action, Throwable t) {
            LogUtils.d("登录失败： "+plat.getName()+"========="+t.toString());
            // Posting to the main looper makes the toast run on the UI thread, whatever thread
            // delivers the callback.
            Handler handler=new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.onToast("登录失败");
                }
            });
        }

        /**
         * The cancel toast also goes through the main looper, for the same reason as onError.
         */
        public void onCancel(Platform platform, int action) {

            Handler handler=new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.onToast("取消授权");
                }
            });
        }
    }



}
