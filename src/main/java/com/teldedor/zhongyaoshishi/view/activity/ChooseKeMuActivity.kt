/*
 * Two-level subject picker. First-level subjects load from the API. Choosing one, by a row tap or
 * automatically once the list arrives, goes through getNextKeMu, which highlights it and requests
 * its second-level subjects. The second-level selection, seeded from the caller's intent, is
 * returned with the first-level type code when the title-bar end title is tapped.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.database.question.ModelKnowledgeManageDatabase
import com.teldedor.zhongyaoshishi.databinding.ActivityChooseKeMuBinding
import com.teldedor.zhongyaoshishi.entity.KeMuBean
import com.teldedor.zhongyaoshishi.network.ApiRetrofit
import com.teldedor.zhongyaoshishi.network.NetworkRequestUtils
import com.teldedor.zhongyaoshishi.utils.WcdbUtils
import com.teldedor.zhongyaoshishi.utils.toast
import com.teldedor.zhongyaoshishi.view.adapter.KeMuFirstCategoryAdapter
import com.teldedor.zhongyaoshishi.view.adapter.KeMuSecondCategoryAdapter
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

class ChooseKeMuActivity : BaseActivity<ActivityChooseKeMuBinding>() {
    /**
     * Type code of the first-level subject last passed to getNextKeMu. It is null until one is
     * chosen and is returned to the caller with the selection.
     */
    private var firstCategoryTypeCode: String? = null
    /**
     * Registered when the activity is constructed. On RESULT_OK, the launched page's data intent
     * is passed straight back to this page's caller and this page closes. Any other result leaves
     * it open.
     */
    private val startChooseSecondKeMu: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            object : ActivityResultCallback<ActivityResult> {
                override fun onActivityResult(result: ActivityResult) {
                    if (result.resultCode == RESULT_OK) {
                        setResult(RESULT_OK, result.data)
                        finish()
                    }
                }
            }
        )

    var firstList: List<KeMuBean>? = null

    private var firstCategoryAdapter: KeMuFirstCategoryAdapter? = null

    private var secondCategoryAdapter: KeMuSecondCategoryAdapter? = null

    override fun initData() {
        firstCategoryAdapter = KeMuFirstCategoryAdapter(R.layout.item_ke_mu_category).apply {
            setOnItemClickListener(ChooseKeMuItemClickListener(this@ChooseKeMuActivity))
        }
        secondCategoryAdapter = KeMuSecondCategoryAdapter(R.layout.item_ke_mu_category).apply {
            (intent.getSerializableExtra(KEY_SELECTED_KE_MU_LIST) as ArrayList<KeMuBean>?)?.let { setSelectedKeMuList(it) }
        }
        viewBinding.rvFirstCategory.adapter = firstCategoryAdapter
        viewBinding.rvSecondCategory.adapter = secondCategoryAdapter
        initKeMuListData()
    }

    private fun initKeMuListData() {
        val database = ModelKnowledgeManageDatabase.getInstance(this).getWritableDatabase(WcdbUtils.getReadKey())
        ApiRetrofit.instance.getFirstKeMuList()
            .compose(NetworkRequestUtils.getInstance().schedulersTransform(ChooseKeMuListObserver(this, database)))
    }

    override fun doClickTitleBarEndTitle() {
        val selected = secondCategoryAdapter!!.getSelectedKeMuList()
        // An empty selection shows a toast and keeps the page open without setting a result.
        if (selected.isEmpty()) {
            "请选择科目".toast()
            return
        }
        setResult(RESULT_OK, Intent().putExtra(KEY_FIRST_KE_MU_CATEGORY_TYPE_CODE, firstCategoryTypeCode)
            .putExtra(KEY_SELECTED_KE_MU_LIST, selected))
        finish()
    }

    override fun onBack() {
        finish()
    }

    /**
     * Runs both when the first-level list loads and on every row tap. Picks survive re-tapping the
     * same code: picks made under A stay when A is tapped again but are cleared on tapping B. The
     * first-level list is set again so its rows rebind with the new selectedTypeCode.
     */
    fun getNextKeMu(database: SQLiteDatabase, typeCode: String) {
        // 换了一级科目，之前勾选的二级科目不再算数
        if (firstCategoryTypeCode != null && firstCategoryTypeCode != typeCode) {
            secondCategoryAdapter?.setSelectedKeMuList(ArrayList())
        }
        firstCategoryTypeCode = typeCode
        firstCategoryAdapter?.selectedTypeCode = typeCode
        firstCategoryAdapter?.setList(firstList)
        ApiRetrofit.instance.getSecondKeMuList(typeCode)
            .compose(NetworkRequestUtils.getInstance().schedulersTransform(ChooseKeMuNextKeMuObserver(this, database)))
    }

    override fun setLayoutViewBinding(): ActivityChooseKeMuBinding {
        return ActivityChooseKeMuBinding.inflate(layoutInflater)
    }

    companion object {
        const val KEY_FIRST_KE_MU_CATEGORY_TYPE_CODE = "firstTypeCode"
        const val KEY_SELECTED_KE_MU_LIST = "selectedKeMuList"
    }
}
