/*
 * Banner list adapter: each row shows the title, loads the image with Glide behind a placeholder,
 * and sends row taps to the single listener set through setBannerClickerListener.
 */
package com.teldedor.zhongyaoshishi.view.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.network.entity.BannerBean

/**
 * 上课 Banner
 */
class BannerAdapter(layoutId: Int) : BaseQuickAdapter<BannerBean, BaseViewHolder>(layoutId) {

    interface IBannerItemClickListener {
        fun onClickBanner(bean: BannerBean)
    }

    private var listener: IBannerItemClickListener? = null

    fun setBannerClickerListener(listener: IBannerItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: BannerBean) {
        holder.setText(R.id.tvBannerTitle, item.title)
        Glide.with(context).load(item.imageUrl).placeholder(R.mipmap.order_picture).into(holder.getView(R.id.ivBanner))
        // The listener is read at tap time, so one set after binding still gets clicks; with none
        // set, taps do nothing.
        holder.itemView.setOnClickListener { listener?.onClickBanner(item) }
    }
}
