/*
 * Shows search results for one keyword within one tab type. Type and keyword come from the
 * arguments, or from the values saved in onDestroyView; they choose the title, column count and
 * adapter. onStartRequest builds the request from the keyword and the paging mode in refreshState,
 * then calls one presenter loader. The presenter answers through onShowCompany, which replaces or
 * appends rows, notifies the active adapter, toggles the empty view and resets refreshState.
 * Collect toggles need a stored token; without one the login screen opens.
 */
package com.qk.wsq.app.fragment.search;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerCheckboxListener;
import com.example.wsq.library.utils.SharedTools;
import com.qk.wsq.app.R;
import com.qk.wsq.app.adapter.AttractContentAdapter;
import com.qk.wsq.app.adapter.CompanyContentAdapter;
import com.qk.wsq.app.adapter.InviteAdapter;
import com.qk.wsq.app.adapter.WholesaleAdapter;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.click.OnCompanyListener;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.constant.TabType;
import com.qk.wsq.app.mvp.presenter.CompanyDataPresenter;
import com.qk.wsq.app.mvp.view.CompanyDataView;
import com.qk.wsq.app.tools.FragmentDataSave;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultFragment extends BaseFragment<CompanyDataView, CompanyDataPresenter<CompanyDataView>>
        implements CompanyDataView{
    /**
     * Rows shared by whichever adapter onInitRecyclerView created, and read for paging and click
     * targets.
     */
    private List<Map<String,Object>> mData;

    public static final String TAG=SearchResultFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.ll_layout_no_data)
    LinearLayout ll_layout_no_data;

    /**
     * Paging mode: 0 is the initial load, 1 a pull-to-refresh and 2 a load-more.
     * onResetRefreshState sets it back to 0 after each response.
     */
    private int refreshState=0;
    /**
     * Matched against TabType indices for the layout and adapter, and against cases 1 to 5 in
     * onStartRequest.
     */
    private int type=0;
    private String keyWords="";
    private int gridCount=1;
    private CompanyContentAdapter mCompanyAdapter;
    private WholesaleAdapter mWholesaleAdapter;
    private InviteAdapter mInValteAdapter;
    private AttractContentAdapter mAttractAdapter;

    public static SearchResultFragment getInstace(){
        return new SearchResultFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_search_result;
    }

    @Override
    protected CompanyDataPresenter<CompanyDataView> createPresenter() {
        return new CompanyDataPresenter<>();
    }

    @Override
    protected void initView() {
        // The list must exist before onInitRecyclerView hands it to an adapter and onStartRequest
        // reads its size.
        mData=new ArrayList<Map<String,Object>>();
        onInitRecyclerView();
        onInitRefreshLayout();
        onStartRequest();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Saves keyword and type so a recreated instance without arguments can restore them.
        FragmentDataSave.getInstance(getActivity()).onSaveStr("search_keywords",keyWords);
        FragmentDataSave.getInstance(getActivity()).onSaveStr(TAG,type+"");
    }

    private void onInitRecyclerView() {
        if(getArguments()!=null && getArguments().containsKey("type")){
            // The "type" argument is a string parsed here; a non-numeric value throws
            // NumberFormatException.
            type= Integer.parseInt(getArguments().getString("type"));
            keyWords=getArguments().getString("search_keywords");
        }else{
            type= Integer.parseInt(FragmentDataSave.getInstance(getActivity()).onGetString(TAG));
            keyWords=FragmentDataSave.getInstance(getActivity()).onGetString("search_keywords");
        }

        // Wholesale results use a two-column grid, and the other known types use one. An unmatched
        // type keeps one column and the layout's own title.
        if(type ==TabType.COMPANY.getIndex()){
           gridCount=1;
           tv_title.setText("搜索公司");
        }else if(type ==TabType.WHOLESALE.getIndex()){
            gridCount=2;
            tv_title.setText("搜索商品");

        }else if(type ==TabType.INVITE_JOB.getIndex()){
            gridCount=1;
            tv_title.setText("搜索招募");
        }else if(type ==TabType.ATTRACT.getIndex()){
            gridCount=1;
            tv_title.setText("搜索招商");
        }
        onInitRecyclerView_G(rv_RecyclerView,gridCount);
        // Only the adapter for the current type is created. onShowCompany must branch the same
        // way, because the other adapter fields stay null.
        if(type ==TabType.COMPANY.getIndex()){
            mCompanyAdapter=new CompanyContentAdapter(getActivity(),mData,onCompanyListener);
            rv_RecyclerView.setAdapter(mCompanyAdapter);
        }else if(type ==TabType.WHOLESALE.getIndex()){
            mWholesaleAdapter=new WholesaleAdapter(getActivity(),mData,listener,0);
            rv_RecyclerView.setAdapter(mWholesaleAdapter);

        }else if(type ==TabType.INVITE_JOB.getIndex()){
            mInValteAdapter=new InviteAdapter(getActivity(),mData,listener);
            rv_RecyclerView.setAdapter(mInValteAdapter);
        }else if(type ==TabType.ATTRACT.getIndex()){
            mAttractAdapter=new AttractContentAdapter(getActivity(),mData,listener);
            rv_RecyclerView.setAdapter(mAttractAdapter);
        }

    }

    private void onInitRefreshLayout() {


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts the list from the beginning; see sinceId in onStartRequest.
                refreshState=1;
                onStartRequest();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // A load-more appends after the last loaded row.
                refreshState=2;
                onStartRequest();
            }
        });

    }
    OnCompanyListener onCompanyListener=new OnCompanyListener() {
        @Override
        public void onCompnyClick(int position, View v) {
            // Opens the web screen with the row's "url" value.
            mFunctionsManage.invokeFunction(_INTERFACE_WITHP,FragmentIDs.F_WebFragment, mData.get(position).get("url"));
        }

        @Override
        public void onCompanyTabClik(int position, int index) {

        }

        @Override
        public void onStateChange(int position, boolean ischeck) {
            // Without a token the login screen opens and nothing changes. With one, is_collect is
            // set locally before the presenter call, always with the COMPANY tab type.
            String token = SharedTools.getInstance(getActivity()).onGetString("token");
            if(TextUtils.isEmpty(token)){
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP,FragmentIDs.F_LoginFragment,"");
                return;
            }
            try{
                mData.get(position).put("is_collect",ischeck? "1" : "0");
                ipresenter.onCollectState(mData.get(position),TabType.COMPANY,ischeck,token);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    };
    @OnClick({R.id.ll_back})
    public void onClick(View view){
        if(view.getId()==R.id.ll_back){
            mFunctionsManage.invokeFunction(BaseFragment.INTERFACE_BACK);
        }
    }

    @Override
    public void onShowCompany(Map<String, Object> o) {
        // Unchecked cast of the "data" entry into the list of row maps.
        List<Map<String,Object>> list= (List<Map<String, Object>>) o.get("data");
        // Only a refresh replaces the rows. The initial load and load-more both append; the
        // initial load adds to an empty list.
        if(refreshState==1){
            mData.clear();mData.addAll(list);
        }else{
            mData.addAll(list);
        }

        if(type ==TabType.COMPANY.getIndex()){
            mCompanyAdapter.notifyDataSetChanged();
        }else  if(type ==TabType.WHOLESALE.getIndex()){
            mWholesaleAdapter.notifyDataSetChanged();
        }else  if(type ==TabType.ATTRACT.getIndex()){
            mAttractAdapter.notifyDataSetChanged();
        }else  if(type ==TabType.INVITE_JOB.getIndex()){
            mInValteAdapter.notifyDataSetChanged();
        }

        // An empty result shows the no-data layout and hides the list, and vice versa.
        ll_layout_no_data.setVisibility(mData.size()==0?View.VISIBLE:View.GONE);
        rv_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
        // Stops whichever refresh or load-more indicator is running.
        onResetRefreshState();

    }
    OnRecyclerCheckboxListener listener=new OnRecyclerCheckboxListener() {
        @Override
        public void onStateChange(int position,boolean ischeck) {
            // Same collect flow as the company listener, but the tab type is derived from type
            // through TabType.fromIndex.
            String token = SharedTools.getInstance(getActivity()).onGetString("token");
            if(TextUtils.isEmpty(token)){
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP,FragmentIDs.F_LoginFragment,"");
                return;
            }
            try{
                mData.get(position).put("is_collect",ischeck? "1" : "0");
                ipresenter.onCollectState(mData.get(position),TabType.fromIndex(type),ischeck,token);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        @Override
        public void onListener(int position, View view) {
            // Invite-job rows open "detail_url" and the other types open "url". The string
            // concatenation turns a missing value into "null".
            String url=type ==TabType.INVITE_JOB.getIndex()? "" + mData.get(position).get("detail_url"): "" + mData.get(position).get("url");
            mFunctionsManage.invokeFunction(_INTERFACE_WITHP,FragmentIDs.F_WebFragment,url);
        }
    };


    private void onStartRequest() {
        // Request parameters always include the keyword. The paging keys depend on refreshState.
        Map<String,String> map=new HashMap<String,String>();
        try {
            map.put("search_keywords",keyWords);
            // A refresh sends sinceId "0". A load-more sends the last row's id as maxId; for
            // example, a last id of 42 gives maxId "42". It sends no maxId when the list is empty,
            // and the initial load sends only the keyword.
            if(refreshState==1){
                map.put("sinceId","0");
            }else if(refreshState==2){
                if(mData.size()!=0){
                    map.put("maxId",""+mData.get(mData.size()-1).get("id"));
                }
            }
            // Each type from 1 to 5 calls its own presenter loader. Any other type sends no
            // request, so onShowCompany is not reached.
            switch (type){
                case 1:
                    ipresenter.onLoadCompanyData(map);
                    break;
                case 2:
                    ipresenter.onLoadWholesaleData(map);
                    break;
                case 3:
                    ipresenter.onLoadExhibition(map);
                    break;
                case 4:
                    ipresenter.onLoadInviteJob(map);
                    break;
                case 5:
                    ipresenter.onLoadAttaBusiness(map);
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onResetRefreshState() {


        // Only the indicator matching the current mode is finished. The state then returns to 0 so
        // the next response appends.
        if(refreshState==1){
            refreshLayout.finishRefresh();
        }else if(refreshState==2){
            refreshLayout.finishLoadmore();
        }
        refreshState=0;

    }

    /**
     * These callbacks are required by CompanyDataView but are not used on this screen.
     */
    @Override
    public void onBannerResponse(Map<String, Object> o) {

    }

    @Override
    public void onCollectResponse(Map<String, Object> o) {

    }

    @Override
    public void onAppList(Map<String, Object> o) {

    }
}
