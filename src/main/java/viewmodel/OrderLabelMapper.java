/*
 * Turns order data into display values for LiveData mappings; each shared instance fixes a kind,
 * and apply dispatches on it. Kinds 0 and 3 map an OrderSubmit to a string resource id by business
 * type, and kinds 1 and 2 build pickup and delivery text. Kind 4 maps an address mode to an
 * integer, kind 5 maps it to a loaded string, and kind 6 maps a sex code to a resource id. The
 * helper methods switch on kind again, so each must be called on an instance of the kind it
 * expects.
 */
package viewmodel;

import com.melvonex.runuser.R;
import com.melvonex.runuser.entity.run.Business;
import com.melvonex.runuser.entity.run.OrderSubmit;

import androidx.arch.core.util.Function;

import core.ContextHolder;

// One mapping function per kind; the shared instances below feed the order view models.
public final class OrderLabelMapper implements Function {
    public static final OrderLabelMapper titleResolver = new OrderLabelMapper(0);
    public static final OrderLabelMapper pickupDescriber = new OrderLabelMapper(1);
    public static final OrderLabelMapper deliveryDescriber = new OrderLabelMapper(2);
    public static final OrderLabelMapper goodsTitleResolver = new OrderLabelMapper(3);
    public static final OrderLabelMapper modeTitleResolver = new OrderLabelMapper(4);
    public static final OrderLabelMapper messageResolver = new OrderLabelMapper(5);
    public static final OrderLabelMapper sexLabelResolver = new OrderLabelMapper(6);
    public final int kind;

    public OrderLabelMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        String string;
        // Any kind above 5 falls to default, which, with kind not 4, gives the sex labels.
        switch (this.kind) {
            case 0:
                return resolveTitleId((OrderSubmit) obj);
            case 1:
                return describeAddress((OrderSubmit) obj);
            case 2:
                return describeAddress((OrderSubmit) obj);
            case 3:
                return resolveTitleId((OrderSubmit) obj);
            case 4:
                return resolveMessageId((Integer) obj);
            case 5:
                // Mode 1 loads choose_address_buy, mode 4 loads choose_address_do, and null or any
                // other value loads choose_address_pickup. ContextHolder must return a context
                // when this runs.
                Integer num = (Integer) obj;
                if (num == null || num.intValue() != 1) {
                    if (num == null || num.intValue() != 4) {
                        string = ContextHolder.getContext().getString(R.string.choose_address_pickup);
                    } else {
                        string = ContextHolder.getContext().getString(R.string.choose_address_do);
                    }
                } else {
                    string = ContextHolder.getContext().getString(R.string.choose_address_buy);
                }
                return string;
            default:
                return resolveMessageId((Integer) obj);
        }
    }

    /**
     * A null order gives goods_info in both branches. Kind 0 maps BUY to order_info_buy, DO to
     * order_info_do and others to order_info_send; other kinds map BUY to goods_to_buy, DO to
     * hint_do_what and others to goods_info.
     */
    public final Integer resolveTitleId(OrderSubmit orderSubmit) {
        switch (this.kind) {
            case 0:
                if (orderSubmit != null) {
                    int businessType = orderSubmit.getBusinessType();
                    return Integer.valueOf(businessType != Business.BUY ? businessType != Business.DO ? R.string.order_info_send : R.string.order_info_do : R.string.order_info_buy);
                }
                return Integer.valueOf(R.string.goods_info);
            default:
                if (orderSubmit != null) {
                    int businessType2 = orderSubmit.getBusinessType();
                    return Integer.valueOf(businessType2 != Business.BUY ? businessType2 != Business.DO ? R.string.goods_info : R.string.hint_do_what : R.string.goods_to_buy);
                }
                return Integer.valueOf(R.string.goods_info);
        }
    }

    /**
     * Other kinds read num as a sex code: 1 gives male, 2 gives female, and null or anything else
     * gives unknown.
     */
    public final Integer resolveMessageId(Integer num) {
        if (this.kind != 4) {
            return (num == null || num.intValue() != 1) ? (num == null || num.intValue() != 2) ? R.string.sex_unknown : R.string.sex_female : R.string.sex_male;
        }
        if (num == null || num.intValue() != 1) {
            return (num == null || num.intValue() != 2) ? (num == null || num.intValue() != 3) ? 2131886180 : 2131886181 : 2131886182;
        }
        return 2131886179;
    }

    /**
     * Kind 1 builds the pickup text and any other kind builds the delivery text; a null order
     * gives an empty string either way.
     */
    public final String describeAddress(OrderSubmit orderSubmit) {
        switch (this.kind) {
            case 1:
                if (orderSubmit == null) {
                    return "";
                }
                if (orderSubmit.getBusinessType() != Business.BUY) {
                    return orderSubmit.getPickupAddress() + ' ' + orderSubmit.getPickupAddressDetail() + '\n' + orderSubmit.getPickupName() + ' ' + orderSubmit.getPickupPhone();
                }
                // For BUY, a 0.0 latitude or longitude counts as no pickup spot, so only the fixed
                // prefix and the goods description are shown.
                if (orderSubmit.getPickupLongitude() == 0.0d || orderSubmit.getPickupLatitude() == 0.0d) {
                    return "\u5c31\u8fd1\u8d2d\u4e70\n\u8d2d\u4e70\u5185\u5bb9\uff1a" + orderSubmit.getGoodsDescription();
                }
                return orderSubmit.getPickupAddress() + ' ' + orderSubmit.getPickupAddressDetail() + "\n\u8d2d\u4e70\u5185\u5bb9\uff1a" + orderSubmit.getGoodsDescription();
            default:
                // Delivery text is the address and detail, then name and phone on a second line;
                // DO orders get an empty string.
                return orderSubmit != null && orderSubmit.getBusinessType() != Business.DO
                        ? orderSubmit.getDeliveryAddress() + " " + orderSubmit.getDeliveryAddressDetail() + "\n"
                        + orderSubmit.getDeliveryName() + " " + orderSubmit.getDeliveryPhone() : "";
        }
    }
}
