/*
 * Pushes an order's details from an OrderDetailViewModel into the order detail screen: buttons,
 * setting items, address and indicator text, the amount and an avatar image. The constructor maps
 * the layout once, stores typed view references, sets the full-rebind bit 0x40 and requests a
 * rebind. Five live data values of the view model (order, deliveryAddress, remark, goodsName,
 * note) are registered under ids 0 to 4, and a change to any of them reaches onFieldChange, which
 * ORs that source's bit into mDirtyFlags. executeBindings then takes a snapshot of the flags and
 * derives visibility conditions from the order's business type, status, delivery option and
 * pickup-code need. It writes only the views whose masks match the snapshot.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.melvonex.runuser.R;
import com.melvonex.runuser.entity.run.Order;
import com.melvonex.runuser.entity.run.OrderAddress;
import com.melvonex.runuser.ui.widget.CustomSettingItem;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import java.time.LocalDateTime;

import java.math.BigDecimal;

import adapter.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import viewmodel.OrderDetailViewModel;

/**
 * Binds the order detail layout to an OrderDetailViewModel. Each bit of mDirtyFlags marks
 * something to recompute; executeBindings reads and clears them under the object lock, then pushes
 * values to views.
 */
public final class OrderDetailBinding extends OrderDetailBindingBase {

    /**
     * Gives three layout view ids the fixed slots 26, 27 and 28 in the 29-entry array that the
     * public constructor asks mapBindings to fill.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * One bit per pending recomputation: 0x1 to 0x10 for the five observed live data values, 0x40
     * for a full rebind, and higher bits that are set only in the local copy inside
     * executeBindings to choose which derived conditions to evaluate. Every access in this class
     * happens under the instance lock, and the constructor replaces the initial -1 with 0x40.
     */
    public long mDirtyFlags = -1L;

    public final TextView indicator2Text;

    public final TextView address2Text;

    public final CustomSettingItem orderNumberItem;

    public final CustomSettingItem orderTimeItem;

    public final CustomSettingItem reservationTimeItem;

    public final CustomSettingItem statusItem;

    /**
     * Shows the pickup code, and is visible only when the order needs a pickup code, its business
     * type is 2 or 3 and its status is 2 or 3.
     */
    public final CustomSettingItem pickupCodeItem;

    /**
     * Shows the delivery code; always hidden for business type 4, and for other types visible only
     * at status 4 or 21.
     */
    public final CustomSettingItem deliveryCodeItem;

    /**
     * Also shows the pickup code, but is visible only for business type 4 orders in status 2.
     */
    public final CustomSettingItem needPickupCodeItem;

    public final TextView amountText;

    /**
     * Hidden together with layoutRoot whenever the remark is an empty string.
     */
    public final View emptyView;

    public final TextView indicator1Text;

    public final TextView address1Text;

    /**
     * Hidden for business type 4 orders.
     */
    public final ImageView typeIcon;

    /**
     * Its text comes from the goodsName live data, while its visibility follows the order: hidden
     * for business type 4 or an empty pickup address.
     */
    public final TextView goodsNameText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.layoutRoot, 26);
        sparseIntArray.put(R.id.civAvatar, 27);
        sparseIntArray.put(R.id.goodsNameText, 28);
    }

    /**
     * Takes the inflated root view; the 29 slots cover every index from 0 to 28 that the casts in
     * the private constructor and VIEW_IDS use.
     */
    public OrderDetailBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 29, VIEW_IDS));
    }

    // The layout's views are mapped once and shared between the base binding and this one.
    private OrderDetailBinding(View view, Object[] bindings) {
        super(view, (MaterialButton) bindings[23], (MaterialButton) bindings[22], (MaterialButton) bindings[25],
                (MaterialButton) bindings[21], (MaterialButton) bindings[24], (CircleImageView) bindings[2],
                (CustomSettingItem) bindings[19], (ConstraintLayout) bindings[1], (MapView) bindings[26],
                (TextView) bindings[3], (TextView) bindings[4]);
        // Each mapped view's tag is reset once its reference is held, so the markers used for
        // lookup do not stay on the views.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.btnPickupTime.setTag(null);
        this.btnEditSummary.setTag(null);
        this.btnEditRemarks.setTag(null);
        this.civAvatar.setTag(null);
        this.settingItemNotes.setTag(null);
        this.layoutRoot.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.indicator2Text = (TextView) bindings[10];
        this.indicator2Text.setTag(null);
        this.address2Text = (TextView) bindings[11];
        this.address2Text.setTag(null);
        this.orderNumberItem = (CustomSettingItem) bindings[12];
        this.orderNumberItem.setTag(null);
        this.orderTimeItem = (CustomSettingItem) bindings[13];
        this.orderTimeItem.setTag(null);
        this.reservationTimeItem = (CustomSettingItem) bindings[14];
        this.reservationTimeItem.setTag(null);
        this.statusItem = (CustomSettingItem) bindings[15];
        this.statusItem.setTag(null);
        this.pickupCodeItem = (CustomSettingItem) bindings[16];
        this.pickupCodeItem.setTag(null);
        this.deliveryCodeItem = (CustomSettingItem) bindings[17];
        this.deliveryCodeItem.setTag(null);
        this.needPickupCodeItem = (CustomSettingItem) bindings[18];
        this.needPickupCodeItem.setTag(null);
        this.amountText = (TextView) bindings[20];
        this.amountText.setTag(null);
        this.emptyView = (View) bindings[5];
        this.emptyView.setTag(null);
        this.indicator1Text = (TextView) bindings[6];
        this.indicator1Text.setTag(null);
        this.address1Text = (TextView) bindings[7];
        this.address1Text.setTag(null);
        this.typeIcon = (ImageView) bindings[8];
        this.typeIcon.setTag(null);
        this.goodsNameText = (TextView) bindings[9];
        this.goodsNameText.setTag(null);
        this.tvHint.setTag(null);
        this.tvExtra.setTag(null);
        // setRootTag links the root view to this binding so the data binding library can find the
        // binding from the view.
        setRootTag(view);
        // Bit 0x40 is part of every update mask in executeBindings, so the first pass scheduled by
        // requestRebind writes every view.
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * Called for registration id 2, which executeBindings gives to the remark live data; bit 0x4
     * drives only the remark views. Only change id 0 is acted on, and any other id returns false
     * so no rebind is requested.
     */
    public final boolean onChangeIndicatorLiveData(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Called for registration id 0, the order live data; bit 0x1 is part of mask 0x61, so an order
     * change recomputes every order-derived condition and rewrites those views.
     */
    public final boolean onChangeOrderLiveData(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Called for registration id 1, which executeBindings gives to the deliveryAddress live data;
     * bit 0x2 drives only the avatar image load.
     */
    public final boolean onChangeStatusLiveData(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Called for registration id 3, the goodsName live data; bit 0x8 drives only goodsNameText's
     * text.
     */
    public final boolean onChangeTimeLiveData(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock, so a change that arrives while views are
        // being written sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once per pass; if it is null every registration below receives null and each value
        // falls back to zero, false or null.
        OrderDetailViewModel model = this.viewModel;
        String pickupAddress = null;
        boolean notBusinessType4;
        boolean statusNegative;
        boolean deliveryOptionZero;
        int indicator1BgResId;
        String deliveryCode;
        String address1;
        String reservationTimeText;
        String note;
        String deliveryAddress;
        int statusStrResId;
        boolean statusNot1;
        String moneyText;
        boolean noPickupCode;
        Order order;
        int indicator1StrResId;
        boolean statusNot0;
        String remark;
        boolean isBusinessType4;
        boolean noReservationTime;
        boolean statusNot5;
        String goodsName;
        String notesValue;
        String orderTimeText;
        String orderNumber;
        int businessType;
        String address2;
        int indicator2BgResId;
        int indicator2StrResId;
        androidx.lifecycle.MutableLiveData orderLiveData;
        int status;
        String pickupCode;
        boolean remarkEmpty;
        // Bits 0-4 follow the view model's live data, the rest select which derived values are needed.
        if ((0x7fL & dirtyFlags) != 0L) {
            // Mask 0x61 matches an order change (0x1), bit 0x20 or a full rebind (0x40).
            long orderDirty = dirtyFlags & 0x61L;
            if (orderDirty != 0L) {
                if (model != null) {
                    orderLiveData = model.order;
                } else {
                    orderLiveData = null;
                }
                // Registering under id 0 is what routes later order changes back through
                // onFieldChange as bit 0x1.
                updateLiveDataRegistration(0, orderLiveData);
                if (orderLiveData != null) {
                    order = (Order) orderLiveData.getValue();
                } else {
                    order = null;
                }
                LocalDateTime reservationTime;
                BigDecimal actualMoney;
                LocalDateTime orderTime;
                boolean needPickupCode;
                int deliveryOption;
                if (order != null) {
                    pickupCode = order.getPickupCode();
                    businessType = order.getBusinessType();
                    address2 = order.getAddress2();
                    reservationTime = order.getReservationTime();
                    indicator1StrResId = order.getIndicator1StrResId();
                    indicator2BgResId = order.getIndicator2BgResId();
                    indicator1BgResId = order.getIndicator1BgResId();
                    statusStrResId = order.getStatusStrResId();
                    actualMoney = order.getActualMoney();
                    orderTime = order.getOrderTime();
                    orderNumber = order.getOrderNumber();
                    deliveryCode = order.getDeliveryCode();
                    address1 = order.getAddress1();
                    needPickupCode = order.getNeedPickupCode();
                    status = order.getStatus();
                    indicator2StrResId = order.getIndicator2StrResId();
                    deliveryOption = order.getDeliveryOption();
                } else {
                    businessType = 0;
                    status = 0;
                    indicator2StrResId = 0;
                    deliveryOption = 0;
                    indicator1StrResId = 0;
                    indicator2BgResId = 0;
                    indicator1BgResId = 0;
                    statusStrResId = 0;
                    needPickupCode = false;
                    pickupCode = null;
                    address2 = null;
                    reservationTime = null;
                    actualMoney = null;
                    orderTime = null;
                    orderNumber = null;
                    deliveryCode = null;
                    address1 = null;
                }
                isBusinessType4 = businessType == 4;
                notBusinessType4 = businessType != 4;
                // A missing reservation time gives empty text and also hides reservationTimeItem.
                if (reservationTime != null) {
                    reservationTimeText = BindingAdapters.formatDateTime(reservationTime);
                } else {
                    reservationTimeText = "";
                }
                noReservationTime = reservationTime == null;
                moneyText = amountText.getResources().getString(R.string.format_currency, actualMoney);
                orderTimeText = BindingAdapters.formatDateTime(orderTime);
                noPickupCode = !needPickupCode;
                statusNot5 = status != 5;
                statusNot1 = status != 1;
                statusNegative = status < 0;
                statusNot0 = status != 0;
                // Delivery option 1 switches the notes item's value to the station-pay text,
                // option 0 hides that item, and any other option shows the ordinary notes text.
                boolean stationPay = deliveryOption == 1;
                deliveryOptionZero = deliveryOption == 0;
                if (orderDirty != 0L) {
                    // These bits request the checks that later expressions need only when their
                    // short-circuit leaves the result open: a type-4 order sets 0x4000400, any
                    // other sets 0x2000200, i.e. 0x200 to check the pickup address and 0x2000000
                    // to test status 4.
                    dirtyFlags |= isBusinessType4 ? 67109888L : 33554944L;
                }
                // Each following pair picks one of two bits, and later code reads only the one
                // whose branch still needs work; a type-4 order sets 0x2000 so status 2 is tested
                // for needPickupCodeItem, while other types make that item hidden without the
                // test.
                if ((dirtyFlags & 0x61L) != 0L) {
                    if (notBusinessType4) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // An order that needs a pickup code sets 0x800, asking for the business type 2
                // test that pickupCodeCondition uses.
                if ((dirtyFlags & 0x61L) != 0L) {
                    if (noPickupCode) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // A status other than 5 sets 0x1000000 so status 6 is tested; at status 5
                // btnPickupTimeGone is already false.
                if ((dirtyFlags & 0x61L) != 0L) {
                    if (statusNot5) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // Only a non-negative status sets 0x80000, which asks whether status exceeds 3 for
                // btnEditSummaryGone.
                if ((dirtyFlags & 0x61L) != 0L) {
                    if (statusNegative) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x61L) != 0L) {
                    dirtyFlags |= stationPay ? 65536L : 32768L;
                }
                if (stationPay) {
                    notesValue = settingItemNotes.getResources().getString(R.string.text_order_detail_delivery_station_pay);
                } else {
                    notesValue = settingItemNotes.getResources().getString(R.string.text_order_detail_notes);
                }
            } else {
                // When no order bit is set, these defaults are not written to any view, because
                // the order view block also requires mask 0x61.
                notesValue = null;
                moneyText = null;
                orderTimeText = null;
                orderLiveData = null;
                order = null;
                pickupCode = null;
                address2 = null;
                orderNumber = null;
                deliveryCode = null;
                address1 = null;
                reservationTimeText = null;
                statusNot5 = false;
                noPickupCode = false;
                businessType = 0;
                status = 0;
                indicator2StrResId = 0;
                deliveryOptionZero = false;
                isBusinessType4 = false;
                noReservationTime = false;
                indicator1StrResId = 0;
                indicator2BgResId = 0;
                indicator1BgResId = 0;
                statusStrResId = 0;
                statusNot1 = false;
                statusNegative = false;
                notBusinessType4 = false;
                statusNot0 = false;
            }
            // Mask 0x62: the deliveryAddress live data, bit 0x2, registered under id 1.
            if ((dirtyFlags & 0x62L) != 0L) {
                androidx.lifecycle.MutableLiveData deliveryAddressLiveData;
                if (model != null) {
                    deliveryAddressLiveData = model.deliveryAddress;
                } else {
                    deliveryAddressLiveData = null;
                }
                updateLiveDataRegistration(1, deliveryAddressLiveData);
                if (deliveryAddressLiveData != null) {
                    deliveryAddress = (String) deliveryAddressLiveData.getValue();
                } else {
                    deliveryAddress = null;
                }
            } else {
                deliveryAddress = null;
            }
            // Mask 0x64: the remark live data under id 2; a null remark counts as not empty, so
            // the remark views stay visible.
            if ((dirtyFlags & 0x64L) != 0L) {
                androidx.lifecycle.MutableLiveData remarkLiveData;
                if (model != null) {
                    remarkLiveData = model.remark;
                } else {
                    remarkLiveData = null;
                }
                updateLiveDataRegistration(2, remarkLiveData);
                if (remarkLiveData != null) {
                    remark = (String) remarkLiveData.getValue();
                } else {
                    remark = null;
                }
                if (remark != null) {
                    remarkEmpty = remark.isEmpty();
                } else {
                    remarkEmpty = false;
                }
            } else {
                remark = null;
                remarkEmpty = false;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                androidx.lifecycle.MutableLiveData goodsNameLiveData;
                if (model != null) {
                    goodsNameLiveData = model.goodsName;
                } else {
                    goodsNameLiveData = null;
                }
                updateLiveDataRegistration(3, goodsNameLiveData);
                if (goodsNameLiveData != null) {
                    goodsName = (String) goodsNameLiveData.getValue();
                } else {
                    goodsName = null;
                }
            } else {
                goodsName = null;
            }
            // Mask 0x70: the note live data under id 4, whose bit 0x10 onFieldChange sets
            // directly.
            if ((dirtyFlags & 0x70L) != 0L) {
                androidx.lifecycle.MutableLiveData noteLiveData;
                if (model != null) {
                    noteLiveData = model.note;
                } else {
                    noteLiveData = null;
                }
                updateLiveDataRegistration(4, noteLiveData);
                if (noteLiveData != null) {
                    note = (String) noteLiveData.getValue();
                } else {
                    note = null;
                }
            } else {
                note = null;
            }
        } else {
            address2 = null;
            notesValue = null;
            orderNumber = null;
            orderTimeText = null;
            orderLiveData = null;
            order = null;
            note = null;
            goodsName = null;
            remark = null;
            deliveryAddress = null;
            moneyText = null;
            pickupCode = null;
            deliveryCode = null;
            address1 = null;
            reservationTimeText = null;
            statusNot1 = false;
            statusNot5 = false;
            isBusinessType4 = false;
            statusNot0 = false;
            indicator2BgResId = 0;
            noPickupCode = false;
            indicator2StrResId = 0;
            deliveryOptionZero = false;
            remarkEmpty = false;
            indicator1StrResId = 0;
            businessType = 0;
            status = 0;
            statusNegative = false;
            notBusinessType4 = false;
            statusStrResId = 0;
            noReservationTime = false;
            indicator1BgResId = 0;
        }
        boolean pickupAddressEmpty;
        boolean notBusinessType2;
        boolean statusAbove3;
        boolean statusNot6;
        boolean statusNot4;
        boolean statusNot2;
        // Second stage, run when the first asked for any derived check: mask 0x3082a00 covers
        // 0x200, 0x800, 0x2000, 0x80000, 0x1000000 and 0x2000000; the order is read again from its
        // live data.
        if ((dirtyFlags & 0x3082a00L) != 0L) {
            if (model != null) {
                orderLiveData = model.order;
            }
            updateLiveDataRegistration(0, orderLiveData);
            if (orderLiveData != null) {
                order = (Order) orderLiveData.getValue();
            }
            // Set only for non-type-4 orders; pickupAddressEmpty is true only for an empty string,
            // so a missing OrderAddress or a null pickup address keeps goodsNameText visible.
            if ((dirtyFlags & 0x200L) != 0L) {
                OrderAddress orderAddress;
                if (order != null) {
                    orderAddress = order.getOrderAddress();
                } else {
                    orderAddress = null;
                }
                if (orderAddress != null) {
                    pickupAddress = orderAddress.getPickupAddress();
                }
                if (pickupAddress != null) {
                    pickupAddressEmpty = pickupAddress.isEmpty();
                } else {
                    pickupAddressEmpty = false;
                }
            } else {
                pickupAddressEmpty = false;
            }
            // Bit 0x800 means the order needs a pickup code; business type 2 sets 0x20000, and any
            // other type sets 0x40000 so that type 3 is tested next.
            long businessTypeDirty = dirtyFlags & 0x800L;
            if (businessTypeDirty != 0L) {
                if (order != null) {
                    businessType = order.getBusinessType();
                }
                notBusinessType2 = businessType != 2;
                if (businessTypeDirty != 0L) {
                    if (notBusinessType2) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                notBusinessType2 = false;
            }
            if ((dirtyFlags & 0x3082000L) != 0L) {
                if (order != null) {
                    status = order.getStatus();
                }
                // Each is computed only when the first stage asked for it; otherwise it stays
                // false, which leaves btnEditSummaryGone and btnPickupTimeGone unchanged because
                // the other operand already decides them.
                statusAbove3 = (dirtyFlags & 0x80000L) != 0L && status > 3;
                statusNot6 = (dirtyFlags & 0x1000000L) != 0L && status != 6;
                // For type-4 orders statusNot2 decides needPickupCodeItem, so that item shows only
                // at status 2.
                if ((dirtyFlags & 0x2000L) != 0L) {
                    statusNot2 = status != 2;
                    if ((dirtyFlags & 0x80L) != 0L) {
                        if (statusNot2) {
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                } else {
                    statusNot2 = false;
                }
                // For non-type-4 orders a status other than 4 sets 0x400000 so that status 21 is
                // tested next for deliveryCodeItem.
                long statusDirty = dirtyFlags & 0x2000000L;
                if (statusDirty != 0L) {
                    statusNot4 = status != 4;
                    if (statusDirty != 0L) {
                        if (statusNot4) {
                            dirtyFlags |= 0x400000L;
                        } else {
                            dirtyFlags |= 0x200000L;
                        }
                    }
                } else {
                    statusNot4 = false;
                }
            } else {
                statusNot4 = false;
                statusAbove3 = false;
                statusNot6 = false;
                statusNot2 = false;
            }
        } else {
            statusNot4 = false;
            notBusinessType2 = false;
            statusAbove3 = false;
            statusNot6 = false;
            statusNot2 = false;
            pickupAddressEmpty = false;
        }
        long orderFlags = dirtyFlags & 0x61L;
        boolean needPickupCodeItemGone;
        boolean goodsNameTextGone;
        boolean btnEditSummaryGone;
        boolean btnPickupTimeGone;
        // Example for status 2: btnEditSummaryGone is false because 0 to 3 keep it visible, and
        // btnPickupTimeGone is true because only 5 or 6 show it.
        if (orderFlags != 0L) {
            needPickupCodeItemGone = notBusinessType4 || statusNot2;
            goodsNameTextGone = isBusinessType4 || pickupAddressEmpty;
            btnEditSummaryGone = statusNegative || statusAbove3;
            btnPickupTimeGone = statusNot5 && statusNot6;
        } else {
            btnEditSummaryGone = false;
            btnPickupTimeGone = false;
            goodsNameTextGone = false;
            needPickupCodeItemGone = false;
        }
        // Starts as the business-type part of pickupCodeCondition: true only when 0x40000 was set,
        // meaning the type is not 2, and the type is also not 3.
        boolean pickupCodeCondition = (dirtyFlags & 0x40000L) != 0L && businessType != 3;
        boolean deliveryCodeItemGone;
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (model != null) {
                orderLiveData = model.order;
            }
            updateLiveDataRegistration(0, orderLiveData);
            if (orderLiveData != null) {
                order = (Order) orderLiveData.getValue();
            }
            if (order != null) {
                status = order.getStatus();
            }
            deliveryCodeItemGone = status != 21;
        } else {
            deliveryCodeItemGone = false;
        }
        // Keeps that part only when the pickup-code check ran and the type is not 2.
        if ((dirtyFlags & 0x800L) == 0L || !notBusinessType2) {
            pickupCodeCondition = false;
        }
        // Keeps the status 21 test only when status 4 was ruled out; example: status 21 gives
        // statusNot4 true, sets 0x400000, then status != 21 is false, so the item stays visible.
        if ((dirtyFlags & 0x2000000L) == 0L || !statusNot4) {
            deliveryCodeItemGone = false;
        }
        // An order with no pickup-code need forces pickupCodeCondition true and business type 4
        // always hides deliveryCodeItem; if pickupCodeCondition is still false, bit 0x80 requests
        // the status test below.
        if (orderFlags != 0L) {
            if (noPickupCode) {
                pickupCodeCondition = true;
            }
            if (isBusinessType4) {
                deliveryCodeItemGone = true;
            }
            if (orderFlags != 0L) {
                if (pickupCodeCondition) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            pickupCodeCondition = false;
            deliveryCodeItemGone = false;
        }
        long statusCheckFlags = dirtyFlags & 0x80L;
        // Runs only when pickupCodeCondition is false; keeps the earlier status if the order is
        // now null, and a status other than 2 sets 0x10000000 so status 3 is tested.
        if (statusCheckFlags != 0L) {
            if (model != null) {
                orderLiveData = model.order;
            }
            updateLiveDataRegistration(0, orderLiveData);
            if (orderLiveData != null) {
                order = (Order) orderLiveData.getValue();
            }
            status = order != null ? order.getStatus() : status;
            statusNot2 = status != 2;
            if (statusCheckFlags != 0L) {
                if (statusNot2) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        }
        long bindFlags = dirtyFlags & 0x61L;
        // Hidden when pickupCodeCondition holds or status is neither 2 nor 3; example:
        // needPickupCode true, type 2, status 3 leaves pickupCodeCondition false, sets 0x80 and
        // 0x10000000, and status != 3 is false, so the item shows.
        boolean pickupCodeItemGone = bindFlags != 0L
                && (pickupCodeCondition || ((dirtyFlags & 0x80L) != 0L && statusNot2
                        && (dirtyFlags & 0x10000000L) != 0L && status != 3));
        if (bindFlags != 0L) {
            // btnCancel shows only at status 1, btnConfirm only at 0 and btnEditRemarks only at 5.
            BindingAdapters.setGone(this.btnCancel, statusNot1);
            BindingAdapters.setGone(this.btnConfirm, statusNot0);
            BindingAdapters.setGone(this.btnPickupTime, btnPickupTimeGone);
            BindingAdapters.setGone(this.btnEditSummary, btnEditSummaryGone);
            BindingAdapters.setGone(this.btnEditRemarks, statusNot5);
            this.settingItemNotes.setValue(notesValue);
            BindingAdapters.setGone(this.settingItemNotes, deliveryOptionZero);
            this.indicator2Text.setText(indicator2StrResId);
            this.indicator2Text.setBackgroundResource(indicator2BgResId);
            TextViewBindingAdapter.setText(this.address2Text, address2);
            this.orderNumberItem.setValue(orderNumber);
            this.orderTimeItem.setValue(orderTimeText);
            BindingAdapters.setGone(this.reservationTimeItem, noReservationTime);
            this.reservationTimeItem.setValue(reservationTimeText);
            this.statusItem.setValue(statusStrResId);
            this.pickupCodeItem.setValue(pickupCode);
            BindingAdapters.setGone(this.pickupCodeItem, pickupCodeItemGone);
            this.deliveryCodeItem.setValue(deliveryCode);
            BindingAdapters.setGone(this.deliveryCodeItem, deliveryCodeItemGone);
            this.needPickupCodeItem.setValue(pickupCode);
            BindingAdapters.setGone(this.needPickupCodeItem, needPickupCodeItemGone);
            TextViewBindingAdapter.setText(this.amountText, moneyText);
            this.indicator1Text.setText(indicator1StrResId);
            this.indicator1Text.setBackgroundResource(indicator1BgResId);
            TextViewBindingAdapter.setText(this.address1Text, address1);
            BindingAdapters.setGone(this.typeIcon, isBusinessType4);
            BindingAdapters.setGone(this.goodsNameText, goodsNameTextGone);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            CircleImageView circleImageView = this.civAvatar;
            // Runs for a deliveryAddress change or a full rebind, passing that value and the
            // ic_customer_service drawable to BindingAdapters.loadImage.
            BindingAdapters.loadImage(circleImageView, deliveryAddress, AppCompatResources.getDrawable(circleImageView.getContext(), R.drawable.ic_customer_service));
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            // An empty remark hides both layoutRoot and emptyView, while tvHint still receives the
            // remark text.
            BindingAdapters.setGone(this.layoutRoot, remarkEmpty);
            BindingAdapters.setGone(this.emptyView, remarkEmpty);
            TextViewBindingAdapter.setText(this.tvHint, remark);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.goodsNameText, goodsName);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.tvExtra, note);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 0x40 left by the constructor until the
        // first executeBindings clears it.
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // i is the registration id from updateLiveDataRegistration and i2 the change id; 0 to 3 go
        // to the matching onChange method (order, deliveryAddress, remark, goodsName), 4, the note
        // live data, sets 0x10 inline, and any other id returns false.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            return false;
                        }
                        if (i2 != 0) {
                            return false;
                        }
                        synchronized (this) {
                            this.mDirtyFlags |= 16;
                        }
                        return true;
                    }
                    return onChangeTimeLiveData(i2);
                }
                return onChangeIndicatorLiveData(i2);
            }
            return onChangeStatusLiveData(i2);
        }
        return onChangeOrderLiveData(i2);
    }
}
