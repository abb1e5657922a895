/*
 * Shows a study tab in which one RecyclerView lists banner rows above course rows, and a tap on
 * either kind of row opens CourseDetailActivity with a JSON string extra. initData creates both
 * adapters before it requests banners, so banner results always land in an assigned adapter. The
 * course list is reloaded when the host MainActivity reports a second-level subject change, and
 * also on every resume while a current subject exists. Requests and popups cast the host activity
 * to MainActivity or BaseActivity, so the fragment relies on that host.
 */
package com.teldedor.zhongyaoshishi.view.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ConcatAdapter
import com.google.gson.Gson
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.databinding.FragmentTabStudyBinding
import com.teldedor.zhongyaoshishi.entity.KeMuBean
import com.teldedor.zhongyaoshishi.network.CommonNetworkRequestUtils
import com.teldedor.zhongyaoshishi.network.NetworkRequestUtils
import com.teldedor.zhongyaoshishi.network.api.APIService
import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.network.entity.BannerBean
import com.teldedor.zhongyaoshishi.network.entity.KeMuCourseBean
import com.teldedor.zhongyaoshishi.network.entity.base.BaseBean
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException
import com.teldedor.zhongyaoshishi.utils.LogUtils
import com.teldedor.zhongyaoshishi.utils.PreferenceUtils
import com.teldedor.zhongyaoshishi.utils.toast
import com.teldedor.zhongyaoshishi.view.activity.CourseDetailActivity
import com.teldedor.zhongyaoshishi.view.activity.MainActivity
import com.teldedor.zhongyaoshishi.view.adapter.BannerAdapter
import com.teldedor.zhongyaoshishi.view.adapter.StudyCourseAdapter
import com.teldedor.zhongyaoshishi.view.base.BaseActivity
import com.teldedor.zhongyaoshishi.view.base.BaseFragment
import okhttp3.ResponseBody

/**
 * 上课
 */
class TabStudyFragment : BaseFragment<FragmentTabStudyBinding>(), MainActivity.IKeMuChangedListener {

    // 默认科目typeCode数据
    private var defaultKeMuTypeCode = ""

    // 上课类型
    private var courseType = 0

    /**
     * Both adapters are lateinit and are assigned only in initRecyclerView, so any setList call
     * made before that method has run would throw.
     */
    private lateinit var bannerAdapter: BannerAdapter
    private lateinit var courseAdapter: StudyCourseAdapter

    override fun setLayoutViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTabStudyBinding {
        return FragmentTabStudyBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        // This order is required: initRecyclerView assigns bannerAdapter before initBanner starts
        // the request that fills it.
        initRecyclerView()
        initBanner()
        // The fragment itself is the listener, so clicks on the title are routed through onClick
        // below.
        binding.rlTabStudyTitle.setOnClickListener(this)
    }

    /**
     * super.onClick runs first so base handling is kept; only the title row is handled here,
     * opening MainActivity's subject popup anchored to that row.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.rlTabStudyTitle -> {
                (requireActivity() as MainActivity).showKeMuPopup(binding.rlTabStudyTitle)
            }
        }
    }

    private fun initBanner() {
        getBanner()
    }

    private fun initRecyclerView() {
        binding.rvTabStudy.layoutManager = LinearLayoutManager(requireContext())
        bannerAdapter = BannerAdapter(R.layout.item_home_page_type_banner)
        // A banner passes its params string unchanged as the course JSON, using the same extra key
        // as skipToCourseDetailsPage.
        bannerAdapter.setBannerClickerListener(object : BannerAdapter.IBannerItemClickListener {
            override fun onClickBanner(bean: BannerBean) {
                // context?.let skips navigation when the fragment has no context.
                context?.let {
                    val intent = Intent(it, CourseDetailActivity::class.java)
                    intent.putExtra("courseDataJsonString", bean.params);
                    startActivity(intent)
                }
            }
        })
        courseAdapter = StudyCourseAdapter(R.layout.item_tab_study_course)
        // ConcatAdapter lists the banner rows before the course rows, so swapping the arguments
        // moves the banner below the courses.
        binding.rvTabStudy.adapter = ConcatAdapter(bannerAdapter, courseAdapter)
        // The whole KeMuCourseBean is serialised with Gson, so the detail page receives the full
        // course object as one string.
        courseAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as KeMuCourseBean
            // 跳转至课程详情
            skipToCourseDetailsPage(Gson().toJson(bean))
        }
    }

    /**
     * 跳转至课程详情页面
     */
    fun skipToCourseDetailsPage(course: String) {
        context?.let {
            val intent = Intent(it, CourseDetailActivity::class.java)
            intent.putExtra("courseDataJsonString", course);
            startActivity(intent)
        }
    }

    /**
     * kmCode comes from the cached preference value, not from defaultKeMuTypeCode, and classType
     * is courseType as text, which stays "0" within this class. The same map is sent in two
     * requests: the first fills the course list, the second only logs its raw body.
     */
    private fun getCourseList() {
        val map = HashMap<String, String>()
        map["kmCode"] = PreferenceUtils.getInstance().cacheKeMuCode
        map["classType"] = courseType.toString()
        NetworkRequestUtils.getInstance().relationActivity(requireActivity() as MainActivity)
            .getService(APIService::class.java)
            .getCourseList(map)
            .compose(
                NetworkRequestUtils.getInstance().schedulersTransform(
                    object : BaseObserver<BaseBean<List<KeMuCourseBean>>>() {
                        //获取课目列表
                        override fun onSuccess(data: BaseBean<List<KeMuCourseBean>>) {
                            LogUtils.logInfo("result: " + Gson().toJson(data))
                            // When success is false, the previous list is kept and no message is
                            // shown.
                            if (data.success) {
                                courseAdapter.setList(data.data)
                            }
                        }

                        override fun onFail(e: HandleHttpException.ResponseException) {
                            e.msg.toast()
                        }

                    })
            )

        NetworkRequestUtils.getInstance().relationActivity(requireActivity() as MainActivity)
            .getService(APIService::class.java)
            .getCourseListTemp(map)
            .compose(
                NetworkRequestUtils.getInstance().schedulersTransform(
                    object : BaseObserver<ResponseBody>() {
                        //获取课目列表
                        override fun onSuccess(data: ResponseBody) {
                            // string() reads the body stream, which can be consumed only once.
                            LogUtils.logInfo("result: " + data.string())
                        }

                        override fun onFail(e: HandleHttpException.ResponseException) {
                            e.msg.toast()
                        }

                    })
            )
    }

    /**
     * 获取上课Banner
     */
    private fun getBanner() {
        // The service comes from CommonNetworkRequestUtils but the scheduling transform from
        // NetworkRequestUtils; the fixed key selects the study-tab banner set.
        CommonNetworkRequestUtils.getInstance().relationActivity(requireActivity() as BaseActivity<*>)
            .getService(APIService::class.java)
            .getBanner("zzys_shangke_banner")
            .compose(
                NetworkRequestUtils.getInstance().schedulersTransform(
                    object : BaseObserver<BaseBean<List<BannerBean>>>() {
                        override fun onSuccess(data: BaseBean<List<BannerBean>>?) {
                            // A null response is ignored, leaving the banner rows unchanged.
                            data?.let {
                                if (it.success) {
                                    bannerAdapter.setList(it.data)
                                }
                            }
                        }

                        override fun onFail(e: HandleHttpException.ResponseException) {
                            e.msg.toast()
                        }
                    }
                )
            )
    }

    // 二级科目变化
    override fun onSecondKeMuChanged(keMuBean: KeMuBean) {
        binding.tvTabStudyTitle.text = keMuBean.typeDesc
        // A null typeCode is stored as an empty string.
        defaultKeMuTypeCode = keMuBean.typeCode ?: ""
        // 获取当前课程列表
        getCourseList()
    }

    override fun onResume() {
        super.onResume()
        // When MainActivity has no current second-level subject, neither the title nor the list is
        // touched; otherwise both are refreshed on each resume, even if the subject has not
        // changed.
        val currentSecondKeMu = (requireActivity() as MainActivity).currentSecondKeMu
        currentSecondKeMu?.let {
            binding.tvTabStudyTitle.text = it.typeDesc
            defaultKeMuTypeCode = it.typeCode ?: ""
            // 获取当前课程列表
            getCourseList()
        }
    }

}
