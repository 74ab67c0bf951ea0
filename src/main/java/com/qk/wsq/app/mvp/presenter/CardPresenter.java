/*
 * Presenter for business-card screens: each method builds request parameters, sends them through
 * RequestHttpModel and passes the result to the attached view, cast to CardManagerView or
 * ScanCardView. The token saved in SharedTools is read again for each authenticated request.
 * onSetBackgroundView opens a popup of templates and previews a tapped template on the card page.
 * It saves the choice through onSaveBackGround on submit, or after a confirm dialog when the popup
 * closes with an unsaved choice. onSaveNativeContacts either asks for the contacts permission
 * before opening the contact editor or forwards the bean to a Handler.
 */
package com.qk.wsq.app.mvp.presenter;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.tools.DividerGridItemDecoration;
import com.example.wsq.library.utils.LogUtils;
import com.example.wsq.library.utils.ParamException;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.alertdialog.CustomDefaultDialog;
import com.example.wsq.library.view.alertdialog.OnDialogClickListener;
import com.qk.wsq.app.R;
import com.qk.wsq.app.adapter.SelectBackgroundAdapter;
import com.qk.wsq.app.base.BaseActivity;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.bean.BackgroundResouce;
import com.qk.wsq.app.mvp.callback.OnResponseCallBack;
import com.qk.wsq.app.mvp.model.impl.RequestHttpModelImpl;
import com.qk.wsq.app.mvp.model.impl.UserModelImpl;
import com.qk.wsq.app.mvp.model.inter.RequestHttpModel;
import com.qk.wsq.app.mvp.model.inter.UserModel;
import com.qk.wsq.app.mvp.view.BaseView;
import com.qk.wsq.app.mvp.view.CardManagerView;
import com.qk.wsq.app.mvp.view.ScanCardView;
import com.qk.wsq.app.tools.ContactUtils;
import com.qk.wsq.app.tools.ValidateTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each method casts T to the view interface it needs, so the attached view must implement that
 * interface or a ClassCastException follows.
 */
public class CardPresenter<T extends BaseView> extends BasePresenter<T> {

    private UserModel userModel;
    private RequestHttpModel requestHttp;

    public CardPresenter() {
        userModel = new UserModelImpl();
        requestHttp = new RequestHttpModelImpl();
    }

    /**
     * 获取我的名片
     */
    public void onLoadMyBusinessCard() throws Exception {
        // With no view attached, or a collected one, the method returns without sending anything.
        final CardManagerView view = (CardManagerView) getView();
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            // The token is read from storage on every call, so a token saved later is picked up
            // without recreating the presenter.
            params.put("token", SharedTools.getInstance(view.getContext()).onGetString("token"));
            requestHttp.onSendPostHttp(view, "https://www.cardapp.example/api/myBusinessCardNew", params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    // The callback holds a strong reference to view, so the view stays reachable
                    // until the response arrives.
                    if (view != null) {
                        view.onLoadBusinessCard(map);
                    }
                }
            });
        }
    }

    /**
     * 获取名片背景模板
     */
    public void onLoadBackgroundResource() throws Exception {
        final CardManagerView view = (CardManagerView) getView();
        if (view != null) {
            // No token or other parameters are sent for the template list.
            HashMap<String, String> map = new HashMap();
            requestHttp.onSendGetHttp(view, "https://www.cardapp.example/api/businessCardTemplate", map, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> stringObjectMap) {
                    if (view != null) {
                        Map<String, Object> map = new HashMap<>();
                        List<BackgroundResouce> listResource = new ArrayList<>();
                        // data must be a list of maps; if the key is missing, data is null and the
                        // loop throws NullPointerException.
                        List<Map<String, Object>> data = (List<Map<String, Object>>) stringObjectMap.get("data");
                        for (int i = 0; i < data.size(); i++) {
                            Map<String, Object> value = data.get(i);
                            BackgroundResouce resouce = new BackgroundResouce();
                            // id must arrive as an Integer; the string fields are built with + "",
                            // so a missing key becomes the text "null" rather than null.
                            resouce.setId((Integer) value.get("id"));
                            resouce.setName(value.get("name") + "");
                            resouce.setThumbnail(value.get("thumbnail") + "");
                            resouce.setBackground_image_top(value.get("background_top") + "");
                            resouce.setBackground_image_foot(value.get("background_foot") + "");
                            listResource.add(resouce);
                        }
                        // The view receives a new map whose data entry holds BackgroundResouce
                        // objects, not the raw response maps.
                        map.put("data", listResource);
                        view.onLoadBackGroundResource(map);
                    }
                }
            });
        }
    }

    /**
     * 名片扫码收藏
     */
    public void onScanCardCollect(String businessId) throws Exception {
        final ScanCardView view = (ScanCardView) getView();
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            // businessId is sent as id together with the token; the response map goes to
            // onAddCARDCollect unchanged.
            params.put("id", businessId);
            params.put("token", SharedTools.getInstance(view.getContext()).onGetString("token"));
            requestHttp.onSendGetHttp(view, "https://www.cardapp.example/api/collectBusinessCard", params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onAddCARDCollect(map);
                }
            });
        }
    }

    /**
     * 设置背景图片
     */
    public void onSetBackgroundView(final int cardId, final View mPageView, final List<BackgroundResouce> mListResource,
                                    LinearLayout layout, int selectedPosition, final int cardStyleId) throws Exception {
        // A one-element array so the anonymous listeners can change it: "1" marks an unsaved
        // template choice, "0" means closing the popup asks nothing.
        final String[] state = {"0"};
        final CardManagerView contextView = (CardManagerView) getView();
        // getView is not null-checked here, so calling this with no attached view throws
        // NullPointerException.
        final Context context = contextView.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_popup_selector_background, null, false);
        final PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = view.findViewById(R.id.rv_RecyclerView);
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Templates scroll as one horizontal strip.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerGridItemDecoration(context));
        // Holds the id of the last tapped template. It starts as the card's current style, so
        // submitting without a tap keeps the current template.
        final int[] colorId = {cardStyleId};
        OnRecyclerListener listener = new OnRecyclerListener() {
            @Override
            public void onListener(int position, View v) {
                // position indexes mListResource, the same list handed to the adapter.
                BackgroundResouce backgroundResouce = mListResource.get(position);
                LogUtils.d("背景资源： " + backgroundResouce.toString());
                colorId[0] = backgroundResouce.getId();
                ImageView iv_background_top = mPageView.findViewById(R.id.iv_background_top);
                ImageView iv_background_foot = mPageView.findViewById(R.id.iv_background_foot);
                final String background_image_top = backgroundResouce.getBackground_image_top();
                final String background_image_foot = backgroundResouce.getBackground_image_foot();
                Glide.with(contextView.getContext()).load(background_image_top.startsWith("http") ? background_image_top :
                        "https://www.cardapp.example/" + background_image_top).into(iv_background_top);
                Glide.with(contextView.getContext()).load(background_image_foot.startsWith("http") ? background_image_foot :
                        "https://www.cardapp.example/" + background_image_foot).into(iv_background_foot);
                // The current template is taken to sit at index cardStyleId - 1, so tapping it
                // again clears the unsaved flag; for example, with cardStyleId 3, position 2 sets
                // state "0" and any other position sets "1".
                if (position == cardStyleId - 1) {
                    state[0] = "0";
                } else {
                    state[0] = "1";
                }
            }
        };
        final SelectBackgroundAdapter adapter = new SelectBackgroundAdapter(context, mListResource, selectedPosition, listener);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Clearing state before saving keeps the dismiss listener, fired by
                    // window.dismiss below, from asking to save a second time.
                    state[0] = "0";
                    onSaveBackGround(cardId, colorId[0], context);
                    // Reached only if onSaveBackGround did not throw; a validation failure there
                    // returns normally, so the popup still closes.
                    window.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_default_stroke));
        window.setBackgroundDrawable(bitmapDrawable);
        // A focusable popup takes key input, so the back key can close it and run the dismiss
        // listener.
        window.setFocusable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Only an unsaved choice prompts; closing after submit, or after tapping back to
                // the current template, does nothing further.
                if (state[0].equals("1")) {
                    CustomDefaultDialog.Builder builder = new CustomDefaultDialog.Builder(view.getContext());
                    builder.setTitle("提示");
                    builder.setMessage("是否保存您所做的更改");
                    builder.setOkBtn("确定", new OnDialogClickListener() {
                        @Override
                        public void onClick(CustomDefaultDialog dialog, String tag, int id) {
                            dialog.dismiss();
                            // Resetting state keeps a later dismiss from prompting again.
                            state[0] = "0";
                            try {
                                onSaveBackGround(cardId, colorId[0], context);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    builder.setCancelBtn("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel reloads the images of the card's current template, again at
                            // index cardStyleId - 1, undoing the preview without saving.
                            ImageView iv_background_top = mPageView.findViewById(R.id.iv_background_top);
                            ImageView iv_background_foot = mPageView.findViewById(R.id.iv_background_foot);
                            String background_image_top = mListResource.get(cardStyleId - 1).getBackground_image_top();
                            String background_image_foot = mListResource.get(cardStyleId - 1).getBackground_image_foot();
                            Glide.with(contextView.getContext()).load(background_image_top.startsWith("http") ? background_image_top :
                                    "https://www.cardapp.example/" + background_image_top).into(iv_background_top);
                            Glide.with(contextView.getContext()).load(background_image_foot.startsWith("http") ? background_image_foot :
                                    "https://www.cardapp.example/" + background_image_foot).into(iv_background_foot);
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        });
        // Anchored to layout at the bottom of the screen, centred horizontally.
        window.showAtLocation(layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 保存名片背景模板
     */
    private void onSaveBackGround(final int cardId, final int colorId, final Context context) throws Exception {
        // The token comes from the attached view's context; with no view attached nothing is sent.
        final CardManagerView contextView = (CardManagerView) getView();
        if (contextView != null) {
            Map<String, String> params = new HashMap<>();
            params.put("token", SharedTools.getInstance(contextView.getContext()).onGetString("token"));
            params.put("id", cardId + "");
            // colorId holds the selected template id and is sent as card_template_id, with the
            // card id as id.
            params.put("card_template_id", colorId + "");
            try {
                // If validation fails, the error is shown as a toast and no request is sent.
                ValidateTools.onValidate(params, "");
            } catch (ParamException e) {
                e.printStackTrace();
                ToastUtils.onToast(e.getMessage());
                return;
            }
            requestHttp.onSendGetHttp(contextView, "https://www.cardapp.example/api/updateBusinessCardTemplate", params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> objectMap) {
                    // The server's message is shown first, then onResetBGK receives the card id
                    // and the new template id.
                    ToastUtils.onToast(objectMap.get("message") + "");
                    contextView.onResetBGK(cardId, colorId);
                }
            });
        }
    }

    /**
     * 添加到通讯录
     */
    public void onSaveNativeContacts(final BaseFragment fragment, int type, ContactBean bean, Handler handler) {
        // type 0 asks for READ_CONTACTS first, type 1 goes to the Handler, and any other value
        // does nothing.
        if (type == 0) {
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            // Each entry describes one permission to onRequestPermission: the permission string, a
            // display name and an icon.
            map.put("permission", Manifest.permission.READ_CONTACTS);
            map.put("permission_name", "通讯录");
            map.put("permission_icon", R.drawable.permission_ic_contacts);
            list.add(map);
            fragment.onRequestPermission(list, new BaseActivity.OnPermissionListener() {
                @Override
                public void onFinish() {
                    // The contact editor opens only after the permission is granted; on refusal
                    // the user is told to enable it in settings.
                    ContactUtils.toContacts(fragment.getActivity(), bean);
                }

                @Override
                public void onFail() {
                    ToastUtils.onToast("请在设置中打开通讯录的权限");
                }
            });
        } else if (type == 1) {
            // The permission step is skipped; the caller's Handler gets the type in arg1 and the
            // bean in obj.
            Message message = new Message();
            message.arg1 = type;
            message.obj = bean;
            handler.sendMessage(message);
        }
    }

    /**
     * 删除名片
     */
    public void onRemoveBusiness(Map<String, String> params, final String id) throws Exception {
        // getView is checked again inside the callback because the view may be detached or
        // collected before the response arrives.
        if (getView() != null) {
            // id is appended to the path, for example id 42 gives .../businessCardDelete/42, while
            // params are sent alongside.
            String url = "https://www.cardapp.example/api/businessCardDelete/" + id;
            requestHttp.onSendGetHttp(getView(), url, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> objectMap) {
                    if (getView() != null) {
                        ((CardManagerView) getView()).onRemoveBusiness(id);
                    }
                }
            });
        }
    }

    /**
     * 特别关注
     */
    public void onUpdateFocusState(Map<String, String> map) throws Exception {
        final ScanCardView view = (ScanCardView) getView();
        if (view != null) {
            try {
                // A validation failure is shown as a toast and no request is sent.
                ValidateTools.onValidate(map);
            } catch (ParamException e) {
                ToastUtils.onToast(e.getMessage());
                return;
            }
            // id moves from the parameters into the path and is removed from the caller's map,
            // which is changed in place; for example id 7 calls .../updateSpecialFocus/7 with the
            // remaining entries.
            String id = map.get("id");
            String url = "https://www.cardapp.example/api/updateSpecialFocus/" + id;
            map.remove("id");
            // String variant: the raw response text goes to onFocusStateResponse without
            // conversion to a map.
            requestHttp.onSendGetHttpString(view, url, map, new OnResponseCallBack<String>() {
                @Override
                public void onResponse(String s) {
                    if (view != null) {
                        view.onFocusStateResponse(s);
                    }
                }
            });
        }
    }

}
