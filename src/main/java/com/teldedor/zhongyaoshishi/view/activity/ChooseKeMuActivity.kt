package com.teldedor.zhongyaoshishi.view.activity

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.databinding.ActivityChooseKeMuBinding
import com.teldedor.zhongyaoshishi.entity.KeMuBean
import com.teldedor.zhongyaoshishi.view.adapter.KeMuFirstCategoryAdapter
import com.teldedor.zhongyaoshishi.view.adapter.KeMuSecondCategoryAdapter
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

class ChooseKeMuActivity : BaseActivity<ActivityChooseKeMuBinding>() {
    private var firstCategoryTypeCode: String? = null
    /**
     * Registered as a field initializer, so registration happens at construction, before the
     * activity starts, as the Activity Result API requires.
     */
    private val startChooseSecondKeMu: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            object : ActivityResultCallback<ActivityResult> {
                // Inside this callback, this is the anonymous callback object, not the activity.
                override fun onActivityResult(result: ActivityResult) {
                    OmasStub.omasVoid(303, arrayOf<Any?>(this, result))
                }
            }
        )

    /**
     * Public and nullable, so it reads as null until something assigns it.
     */
    var firstList: List<KeMuBean>? = null

    private var firstCategoryAdapter: KeMuFirstCategoryAdapter? = null

    private var secondCategoryAdapter: KeMuSecondCategoryAdapter? = null

    override fun initData() {
        OmasStub.omasVoid(318, arrayOf<Any?>(this))
    }

    private fun initKeMuListData() {
        OmasStub.omasVoid(314, arrayOf<Any?>(this))
    }

    override fun doClickTitleBarEndTitle() {
        OmasStub.omasVoid(315, arrayOf<Any?>(this))
    }

    override fun onBack() {
        OmasStub.omasVoid(319, arrayOf<Any?>(this))
    }

    /**
     * Needs an open database and a type code; both are passed on together with the activity.
     */
    fun getNexKeMu(database: SQLiteDatabase, typeCode: String) {
        OmasStub.omasVoid(317, arrayOf<Any?>(this, database, typeCode))
    }

    override fun setLayoutViewBinding(): ActivityChooseKeMuBinding {
        return OmasStub.omasObject(322, arrayOf<Any?>(this)) as ActivityChooseKeMuBinding
    }

    companion object {
        /**
         * Intent extra keys; the sending and receiving screens must use these exact strings.
         */
        const val KEY_FIRST_KE_MU_CATEGORY_TYPE_CODE = "firstTypeCode"
        const val KEY_SELECTED_KE_MU_LIST = "selectedKeMuList"
    }
}
