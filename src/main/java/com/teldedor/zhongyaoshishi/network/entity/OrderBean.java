/*
 * Carries one order between Android components as a Parcelable. writeToParcel flattens the seven
 * fields, and the Parcel constructor, reached through CREATOR, reads them back. Both must handle
 * the fields in the same order and with the same types, or values land in the wrong fields.
 */
package com.teldedor.zhongyaoshishi.network.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单；orderType 为 ConstantValue.ORDER_TYPE_*，status 0 待支付、1 已支付
 */
public class OrderBean implements Parcelable {
    public String orderNo;
    public String orderAmount;
    public int orderType;
    public String goodsId;
    public String goodsName;
    public int status;
    public String createTime;

    /**
     * No-argument constructor, so every field starts as null or 0.
     */
    public OrderBean() {
    }

    protected OrderBean(Parcel in) {
        orderNo = in.readString();
        orderAmount = in.readString();
        orderType = in.readInt();
        goodsId = in.readString();
        goodsName = in.readString();
        status = in.readInt();
        createTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        dest.writeString(orderAmount);
        dest.writeInt(orderType);
        dest.writeString(goodsId);
        dest.writeString(goodsName);
        dest.writeInt(status);
        dest.writeString(createTime);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding OrderBean instances from
     * a Parcel.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel in) {
            return new OrderBean(in);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };
}
