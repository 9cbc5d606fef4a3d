/*
 * Keeps an order-submit screen in step with the LiveData fields of a NewOrderViewModel. Each
 * LiveData is registered under a local id from 0 to 12. When one changes, onFieldChange routes the
 * change to an onChange method, which sets that field's bit in dirtyFlags. executeBindings then
 * takes and clears the flags under the object lock, reads only the fields whose bits (or the
 * shared 0x2000 and 0x4000 bits) are set, derives text and visibility, and writes the matching
 * views. Bits above 0x4000 are set only in the local copy during one pass, to steer later
 * branches.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.amap.api.maps.MapView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.melvonex.runuser.R;
import com.melvonex.runuser.entity.run.OrderSubmit;
import com.melvonex.runuser.ui.widget.CustomSettingItem;
import com.melvonex.runuser.ui.widget.MapContainer;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.ViewDataBinding;
import listeners.NewOrderAgreeListener;
import adapter.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import viewmodel.NewOrderViewModel;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Applies NewOrderViewModel observable fields to the order-submit views; each observed field
 * owns one bit of dirtyFlags, and executeBindings reads only the fields whose bits are set.
 */
public final class NewOrderBinding extends NewOrderBindingBase {
    /**
     * Maps view ids that carry no binding expression to fixed slots 20 to 25 of the array that
     * mapBindings fills; the constructor reads slots 0 to 19 as the views that receive bound
     * values.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.nav_host_fragment, 20);
        sViewsWithIds.put(R.id.mapContainer, 21);
        sViewsWithIds.put(R.id.mapView, 22);
        sViewsWithIds.put(R.id.settingItemPickupTime, 23);
        sViewsWithIds.put(R.id.tvExtra, 24);
        sViewsWithIds.put(R.id.btnCancel, 25);
    }

    /**
     * Built once with the id 27 and this binding; on the initial bind it is handed to cbAgree as
     * the attribute-change listener of the checked state.
     */
    public final NewOrderAgreeListener callback = new NewOrderAgreeListener(27, this);
    // Each bit marks a view-model field (or the initial bind) that still has to be applied to the views
    public long dirtyFlags = -1L;
    public final TextView tvCount;
    public final View viewDivider;
    public final View viewSpacer;
    public final TextView tvAmount;
    public final MaterialCheckBox cbAgree;
    public final TextView tvPrice;
    public final TextView tvTitle;
    public final ImageView ivIcon;
    public final TextView tvTime;
    public final LinearLayout layoutInfo;
    public final TextView tvSubtitle;

    /**
     * Lets mapBindings collect 26 view slots from the inflated tree, then hands the array to the
     * private constructor.
     */
    public NewOrderBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 26, sViewsWithIds));
    }

    private NewOrderBinding(View view, Object[] bindings) {
        // Views kept by the base class (map container, map view, labels, setting items, grid and
        // scroll view) are passed by slot; the rest are kept in fields below.
        super(view, (MapContainer) bindings[21], (MapView) bindings[22], (TextView) bindings[8], (CustomSettingItem) bindings[15], (TextView) bindings[7], (CustomSettingItem) bindings[11], (TextView) bindings[10], (CustomSettingItem) bindings[18], (TextView) bindings[9], (CustomSettingItem) bindings[13], (GridLayout) bindings[23], (ScrollView) bindings[20]);
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        this.tvCount = (TextView) bindings[1];
        this.tvCount.setTag((Object) null);
        this.viewDivider = (View) bindings[12];
        this.viewDivider.setTag((Object) null);
        this.viewSpacer = (View) bindings[14];
        this.viewSpacer.setTag((Object) null);
        this.tvAmount = (TextView) bindings[16];
        this.tvAmount.setTag((Object) null);
        this.cbAgree = (MaterialCheckBox) bindings[17];
        this.cbAgree.setTag((Object) null);
        this.tvPrice = (TextView) bindings[19];
        this.tvPrice.setTag((Object) null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag((Object) null);
        this.ivIcon = (ImageView) bindings[3];
        this.ivIcon.setTag((Object) null);
        this.tvTime = (TextView) bindings[4];
        this.tvTime.setTag((Object) null);
        this.layoutInfo = (LinearLayout) bindings[5];
        this.layoutInfo.setTag((Object) null);
        this.tvSubtitle = (TextView) bindings[6];
        this.tvSubtitle.setTag((Object) null);
        this.mLabelOne.setTag((Object) null);
        this.mSettingOne.setTag((Object) null);
        this.mLabelTwo.setTag((Object) null);
        this.mSettingTwo.setTag((Object) null);
        this.mLabelThree.setTag((Object) null);
        this.mSettingThree.setTag((Object) null);
        this.mLabelFour.setTag((Object) null);
        this.mSettingFour.setTag((Object) null);
        setRootTag(view);
        // Only the initial-bind bit is set, and this happens under the same lock that the onChange
        // methods and executeBindings use; requestRebind then schedules the first pass.
        synchronized (this) {
            this.dirtyFlags = 16384L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Copying and then zeroing under the lock means a change that arrives while this pass runs
        // sets a fresh bit and causes another pass, instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A null view model leaves every value at null, 0 or false, and each registration is
        // updated with null.
        NewOrderViewModel viewModel = this.mViewModel;
        Object descriptionText = null;
        int orderType;
        boolean goodsDescriptionEmpty;
        OrderSubmit orderSubmit;
        int reservationTimeMissing;
        boolean agreeChecked;
        boolean isTypeFour;
        String remarks;
        String tipText;
        int isTypeOne;
        String goodsDescription;
        int hasSettingTwoValue;
        boolean amountPositive;
        String amountText;
        int countTextRes;
        String priceText;
        LocalDateTime reservationTime;
        int isTypeTwo;
        int hasLabelOneText;
        String pickupCodeText;
        String settingOneValue;
        String labelOneText;
        String subtitle;
        androidx.lifecycle.MutableLiveData orderSubmitData;
        String title;
        String settingTwoValue;
        String timeText;
        // 0x7fff covers bits 0 to 14; with none of them set, every value takes the default from
        // the else branch, and no view below is written.
        if ((0x7fffL & flags) != 0L) {
            // Each group mask is its own field bit ORed with 0x6000, so a group is refreshed when
            // its field changes, on the initial bind, or when 0x2000 is set, a bit that no
            // onChange method in this class sets.
            if ((flags & 0x6002L) != 0L) {
                androidx.lifecycle.LiveData subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.subtitle;
                } else {
                    subtitleData = null;
                }
                // Registering under local id 1 routes later changes of this LiveData to case 1 of
                // onFieldChange; ids 0 to 12 below follow the same scheme.
                updateLiveDataRegistration(1, subtitleData);
                if (subtitleData != null) {
                    subtitle = (String) subtitleData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((flags & 0x6004L) != 0L) {
                androidx.lifecycle.LiveData countTextResData;
                if (viewModel != null) {
                    countTextResData = viewModel.countTextRes;
                } else {
                    countTextResData = null;
                }
                updateLiveDataRegistration(2, countTextResData);
                // safeUnbox turns a missing Integer into 0.
                countTextRes = ViewDataBinding.safeUnbox(countTextResData != null ? (Integer) countTextResData.getValue() : null);
            } else {
                countTextRes = 0;
            }
            // The mask includes 0x200 as well as 0x8 because tvTime's visibility depends on both
            // the order type and the order's pickup address, so the type is reread when
            // orderSubmit changes.
            long typeCheck = flags & 0x6208L;
            if (typeCheck != 0L) {
                androidx.lifecycle.MutableLiveData orderTypeData;
                if (viewModel != null) {
                    orderTypeData = viewModel.orderType;
                } else {
                    orderTypeData = null;
                }
                updateLiveDataRegistration(3, orderTypeData);
                orderType = ViewDataBinding.safeUnbox(orderTypeData != null ? (Integer) orderTypeData.getValue() : null);
                if (orderType == 4) {
                    isTypeFour = true;
                } else {
                    isTypeFour = false;
                }
                // 0x40000 marks type 4 and 0x20000 marks any other type; 0x20000 is read later to
                // decide whether the pickup address must be checked.
                if (typeCheck != 0L) {
                    if (isTypeFour) {
                        flags |= 0x40000L;
                    } else {
                        flags |= 0x20000L;
                    }
                }
                // The narrower mask leaves out 0x200, because the type flags that drive the
                // divider and label visibility change only with orderType itself.
                long typeVisibilityCheck = flags & 0x6008L;
                if (typeVisibilityCheck != 0L) {
                    if (orderType == 1) {
                        isTypeOne = 1;
                    } else {
                        isTypeOne = 0;
                    }
                    if (orderType == 2) {
                        isTypeTwo = 1;
                    } else {
                        isTypeTwo = 0;
                    }
                    if (typeVisibilityCheck != 0L) {
                        // 0x1000000 marks type 1 and 0x800000 marks the rest; like the type-2 bits
                        // below, they exist only in the local flags.
                        flags |= isTypeOne != 0 ? 16777216L : 8388608L;
                    }
                    // 0x200000 (not type 2) is later combined with orderType == 3, so type 3 is
                    // tested only after type 2 has been ruled out.
                    if ((flags & 0x6008L) != 0L) {
                        if (isTypeTwo != 0) {
                            flags |= 0x400000L;
                        } else {
                            flags |= 0x200000L;
                        }
                    }
                } else {
                    isTypeOne = 0;
                    isTypeTwo = 0;
                }
            } else {
                orderType = 0;
                isTypeFour = false;
                isTypeOne = 0;
                isTypeTwo = 0;
            }
            long settingTwoCheck = flags & 0x6010L;
            if (settingTwoCheck != 0L) {
                androidx.lifecycle.MutableLiveData settingTwoData;
                if (viewModel != null) {
                    settingTwoData = viewModel.settingTwoValue;
                } else {
                    settingTwoData = null;
                }
                updateLiveDataRegistration(4, settingTwoData);
                if (settingTwoData != null) {
                    settingTwoValue = (String) settingTwoData.getValue();
                } else {
                    settingTwoValue = null;
                }
                // A null or zero-length value counts as missing; the fallback text is filled in
                // after this block.
                if (settingTwoValue != null && settingTwoValue.length() > 0) {
                    hasSettingTwoValue = 1;
                } else {
                    hasSettingTwoValue = 0;
                }
                if (settingTwoCheck != 0L) {
                    flags |= hasSettingTwoValue != 0 ? 67108864L : 33554432L;
                }
            } else {
                hasSettingTwoValue = 0;
                settingTwoValue = null;
            }
            if ((flags & 0x6020L) != 0L) {
                androidx.lifecycle.LiveData titleData;
                if (viewModel != null) {
                    titleData = viewModel.title;
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(5, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((flags & 0x6040L) != 0L) {
                androidx.lifecycle.MutableLiveData priceData;
                if (viewModel != null) {
                    priceData = viewModel.price;
                } else {
                    priceData = null;
                }
                updateLiveDataRegistration(6, priceData);
                BigDecimal decimal = priceData != null ? (BigDecimal) priceData.getValue() : null;
                // The BigDecimal, which may be null, is formatted through the money_format
                // resource taken from tvPrice's resources.
                priceText = this.tvPrice.getResources().getString(R.string.money_format, decimal);
            } else {
                priceText = null;
            }
            long labelOneCheck = flags & 0x6080L;
            if (labelOneCheck != 0L) {
                androidx.lifecycle.MutableLiveData labelOneData;
                if (viewModel != null) {
                    labelOneData = viewModel.labelOneText;
                } else {
                    labelOneData = null;
                }
                updateLiveDataRegistration(7, labelOneData);
                if (labelOneData != null) {
                    labelOneText = (String) labelOneData.getValue();
                } else {
                    labelOneText = null;
                }
                // Same rule as for settingTwoValue: only a non-empty string is kept, and otherwise
                // the choose_goods_info resource replaces it further down.
                if (labelOneText != null && labelOneText.length() > 0) {
                    hasLabelOneText = 1;
                } else {
                    hasLabelOneText = 0;
                }
                if (labelOneCheck != 0L) {
                    flags |= hasLabelOneText != 0 ? 65536L : 32768L;
                }
            } else {
                hasLabelOneText = 0;
                labelOneText = null;
            }
            if ((flags & 0x6100L) != 0L) {
                androidx.lifecycle.MutableLiveData timeTextData;
                if (viewModel != null) {
                    timeTextData = viewModel.timeText;
                } else {
                    timeTextData = null;
                }
                updateLiveDataRegistration(8, timeTextData);
                if (timeTextData != null) {
                    timeText = (String) timeTextData.getValue();
                } else {
                    timeText = null;
                }
            } else {
                timeText = null;
            }
            // orderSubmit is read when its own bit or the fallback bit 0x1 is set, because the
            // description shown in mLabelTwo depends on both.
            if ((flags & 0x6201L) != 0L) {
                if (viewModel != null) {
                    orderSubmitData = viewModel.orderSubmit;
                } else {
                    orderSubmitData = null;
                }
                updateLiveDataRegistration(9, orderSubmitData);
                if (orderSubmitData != null) {
                    orderSubmit = (OrderSubmit) orderSubmitData.getValue();
                } else {
                    orderSubmit = null;
                }
                // Tip, remarks, pickup-code text and reservation time are derived only when
                // orderSubmit or the shared bits changed, not when only the fallback changed.
                long submitCheck = flags & 0x6200L;
                if (submitCheck != 0L) {
                    BigDecimal tip;
                    boolean needPickupCode;
                    // A null orderSubmit gives no tip, no remarks, no reservation time and
                    // needPickupCode false, so the no_pickup_code text is chosen.
                    if (orderSubmit != null) {
                        tip = orderSubmit.getTip();
                        remarks = orderSubmit.getRemarks();
                        needPickupCode = orderSubmit.getNeedPickupCode();
                        reservationTime = orderSubmit.getReservationTime();
                    } else {
                        tip = null;
                        remarks = null;
                        reservationTime = null;
                        needPickupCode = false;
                    }
                    if (submitCheck != 0L) {
                        flags |= needPickupCode ? 1073741824L : 536870912L;
                    }
                    tipText = this.mSettingFour.getResources().getString(R.string.money_format, tip);
                    pickupCodeText = this.mLabelThree.getResources().getString(needPickupCode ? R.string.need_pickup_code : R.string.no_pickup_code);
                    // A missing reservation time sets 0x100000, which later selects the
                    // deliver_now text; a present one sets 0x80000 and is formatted as a clock
                    // time.
                    if (reservationTime == null) {
                        reservationTimeMissing = 1;
                    } else {
                        reservationTimeMissing = 0;
                    }
                    if ((flags & 0x6200L) != 0L) {
                        if (reservationTimeMissing != 0) {
                            flags |= 0x100000L;
                        } else {
                            flags |= 0x80000L;
                        }
                    }
                } else {
                    tipText = null;
                    pickupCodeText = null;
                    remarks = null;
                    reservationTime = null;
                    reservationTimeMissing = 0;
                }
                if (orderSubmit != null) {
                    goodsDescription = orderSubmit.getGoodsDescription();
                } else {
                    goodsDescription = null;
                }
                // Only an empty string counts as empty here: "" switches to the fallback resource,
                // while a null description stays non-empty and is passed on as null.
                if (goodsDescription != null) {
                    goodsDescriptionEmpty = goodsDescription.isEmpty();
                } else {
                    goodsDescriptionEmpty = false;
                }
                // 0x10000000 marks an empty description, and it is what makes the fallback
                // LiveData get read and registered after this block.
                if ((flags & 0x6201L) != 0L) {
                    if (goodsDescriptionEmpty) {
                        flags |= 0x10000000L;
                    } else {
                        flags |= 0x8000000L;
                    }
                }
            } else {
                tipText = null;
                pickupCodeText = null;
                orderSubmit = null;
                orderSubmitData = null;
                goodsDescription = null;
                remarks = null;
                reservationTime = null;
                reservationTimeMissing = 0;
                goodsDescriptionEmpty = false;
            }
            if ((flags & 0x6400L) != 0L) {
                androidx.lifecycle.MutableLiveData settingOneData;
                if (viewModel != null) {
                    settingOneData = viewModel.settingOneValue;
                } else {
                    settingOneData = null;
                }
                updateLiveDataRegistration(10, settingOneData);
                if (settingOneData != null) {
                    settingOneValue = (String) settingOneData.getValue();
                } else {
                    settingOneValue = null;
                }
            } else {
                settingOneValue = null;
            }
            if ((flags & 0x6800L) != 0L) {
                androidx.lifecycle.MutableLiveData amountData;
                if (viewModel != null) {
                    amountData = viewModel.amount;
                } else {
                    amountData = null;
                }
                updateLiveDataRegistration(11, amountData);
                BigDecimal decimal;
                if (amountData != null) {
                    decimal = (BigDecimal) amountData.getValue();
                } else {
                    decimal = null;
                }
                // The amount text is built even for a null amount; only the enabled state depends
                // on the sign.
                amountText = this.tvAmount.getResources().getString(R.string.award_income_available, decimal);
                // Only a non-null amount strictly above zero counts: 0 or null gives false, 0.01
                // gives true, and the result later sets cbAgree's enabled state.
                if (decimal != null && decimal.compareTo(BigDecimal.ZERO) > 0) {
                    amountPositive = true;
                } else {
                    amountPositive = false;
                }
            } else {
                amountText = null;
                amountPositive = false;
            }
            if ((flags & 0x7000L) != 0L) {
                androidx.lifecycle.MutableLiveData agreeCheckedData;
                if (viewModel != null) {
                    agreeCheckedData = viewModel.agreeChecked;
                } else {
                    agreeCheckedData = null;
                }
                updateLiveDataRegistration(12, agreeCheckedData);
                // A missing Boolean unboxes to false, so the box is set unchecked.
                agreeChecked = ViewDataBinding.safeUnbox(agreeCheckedData != null ? (Boolean) agreeCheckedData.getValue() : null);
            } else {
                agreeChecked = false;
            }
        } else {
            title = null;
            settingOneValue = null;
            amountText = null;
            timeText = null;
            pickupCodeText = null;
            priceText = null;
            subtitle = null;
            settingTwoValue = null;
            orderSubmitData = null;
            labelOneText = null;
            tipText = null;
            goodsDescription = null;
            reservationTime = null;
            orderSubmit = null;
            remarks = null;
            isTypeFour = false;
            amountPositive = false;
            agreeChecked = false;
            countTextRes = 0;
            orderType = 0;
            hasLabelOneText = 0;
            hasSettingTwoValue = 0;
            goodsDescriptionEmpty = false;
            isTypeOne = 0;
            isTypeTwo = 0;
            reservationTimeMissing = 0;
        }
        Integer goodsDescriptionFallback;
        // The fallback LiveData is read and registered only in a pass where the description is an
        // empty string.
        if ((flags & 0x10000000L) != 0L) {
            androidx.lifecycle.LiveData fallbackData;
            if (viewModel != null) {
                fallbackData = viewModel.goodsDescriptionFallback;
            } else {
                fallbackData = null;
            }
            updateLiveDataRegistration(0, fallbackData);
            if (fallbackData != null) {
                goodsDescriptionFallback = (Integer) fallbackData.getValue();
            } else {
                goodsDescriptionFallback = null;
            }
        } else {
            goodsDescriptionFallback = null;
        }
        long labelOneBits = flags & 0x6080L;
        // The mask is positive, so labelOneBits is never negative and this is just a nonzero test
        // deciding whether mLabelOne's text gets written.
        int labelOneCompare = labelOneBits < 0L ? -1 : labelOneBits == 0L ? 0 : 1;
        if (labelOneCompare != 0) {
            if (hasLabelOneText == 0) {
                // Null or empty labelOneText is replaced by the choose_goods_info string.
                labelOneText = this.mLabelOne.getResources().getString(R.string.choose_goods_info);
            }
        } else {
            labelOneText = null;
        }
        boolean isTypeThree;
        // Example: orderType 3 gives isTypeTwo 0, so 0x200000 is set and isTypeThree becomes true;
        // orderType 2 sets 0x400000 instead and skips this test.
        if ((flags & 0x200000L) != 0L && orderType == 3) {
            isTypeThree = true;
        } else {
            isTypeThree = false;
        }
        long typeVisibilityBits = flags & 0x6008L;
        boolean typeOneOrFour;
        if (typeVisibilityBits != 0L) {
            // True for type 1 or type 4; for example, orderType 4 gives isTypeOne 0 and isTypeFour
            // true, so the result is true.
            typeOneOrFour = isTypeOne != 0 ? true : isTypeFour;
        } else {
            typeOneOrFour = false;
        }
        long settingTwoBits = flags & 0x6010L;
        if (settingTwoBits != 0L) {
            if (hasSettingTwoValue == 0) {
                // A null or empty insurance value is replaced by the no_insurance string before
                // mSettingTwo is written.
                settingTwoValue = this.mSettingTwo.getResources().getString(R.string.no_insurance);
            }
        } else {
            settingTwoValue = null;
        }
        boolean pickupAddressEmpty;
        // Runs only when the type is not 4. If only orderType changed, the orderSubmit block above
        // was skipped because its mask lacks 0x8, so orderSubmit is fetched and registered here.
        if ((flags & 0x20000L) != 0L) {
            if (viewModel != null) {
                orderSubmitData = viewModel.orderSubmit;
            }
            updateLiveDataRegistration(9, orderSubmitData);
            if (orderSubmitData != null) {
                orderSubmit = (OrderSubmit) orderSubmitData.getValue();
            }
            String pickupAddress;
            if (orderSubmit != null) {
                pickupAddress = orderSubmit.getPickupAddress();
            } else {
                pickupAddress = null;
            }
            // A null address counts as non-empty, so only "" makes pickupAddressEmpty true.
            if (pickupAddress != null) {
                pickupAddressEmpty = pickupAddress.isEmpty();
            } else {
                pickupAddressEmpty = false;
            }
        } else {
            pickupAddressEmpty = false;
        }
        String reservationTimeText;
        // Formats hour and minute with two digits each, so 9:05 becomes 09:05, after one prefix
        // when the date equals today's local date and another prefix for any other date.
        if ((flags & 0x80000L) != 0L) {
            if (reservationTime == null) {
                reservationTimeText = "";
            } else if (reservationTime.toLocalDate().isEqual(LocalDate.now())) {
                reservationTimeText = String.format("\u4eca\u5929 %02d:%02d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(reservationTime.getHour()),
                        Integer.valueOf(reservationTime.getMinute())}, 2));
            } else {
                reservationTimeText = String.format("\u660e\u5929 %02d:%02d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(reservationTime.getHour()),
                        Integer.valueOf(reservationTime.getMinute())}, 2));
            }
        } else {
            reservationTimeText = null;
        }
        long timeVisibilityBits = flags & 0x6208L;
        // True when the type is 4 or the pickup address is an empty string; for type 4 the address
        // is never looked at.
        boolean typeFourOrNoPickupAddress = timeVisibilityBits != 0L ? isTypeFour ? true : pickupAddressEmpty : false;
        long submitBits = flags & 0x6200L;
        if (submitBits != 0L) {
            // When no reservation time exists, deliver_now replaces the formatted time.
            if (reservationTimeMissing != 0) {
                reservationTimeText = this.mLabelFour.getResources().getString(R.string.deliver_now);
            }
        } else {
            reservationTimeText = null;
        }
        // True for type 2, or for type 3 through isTypeThree; this decides what setGone gets for
        // mLabelTwo.
        boolean typeTwoOrThree = typeVisibilityBits != 0L ? isTypeTwo != 0 ? true : isTypeThree : false;
        long descriptionBits = flags & 0x6201L;
        // descriptionText stays null unless mask 0x6201 is set, and it is written only under that
        // same mask.
        if (descriptionBits != 0L) {
            // goodsDescriptionFallback is a string resource id, so its text is shown.
            descriptionText = goodsDescriptionEmpty ? this.mLabelTwo.getResources().getString(ViewDataBinding.safeUnbox(goodsDescriptionFallback)) : goodsDescription;
        }
        if ((flags & 0x6004L) != 0L) {
            // countTextRes is passed to setText(int), so it is used as a string resource id.
            this.tvCount.setText(countTextRes);
        }
        // Example: orderType 1 passes true to setGone for the divider, label one, setting two and
        // label three, and false for the spacer, icon, info layout, label two and setting four.
        if (typeVisibilityBits != 0L) {
            BindingAdapters.setGone(this.viewDivider, typeOneOrFour);
            BindingAdapters.setGone(this.viewSpacer, isTypeFour);
            BindingAdapters.setGone(this.ivIcon, isTypeFour);
            BindingAdapters.setGone(this.layoutInfo, isTypeFour);
            BindingAdapters.setGone(this.mLabelOne, typeOneOrFour);
            BindingAdapters.setGone(this.mLabelTwo, typeTwoOrThree);
            BindingAdapters.setGone(this.mSettingTwo, typeOneOrFour);
            BindingAdapters.setGone(this.mLabelThree, typeOneOrFour);
            BindingAdapters.setGone(this.mSettingFour, isTypeFour);
        }
        if ((0x6800L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.tvAmount, amountText);
            // Enabled only for an amount above zero, so a zero or null amount leaves the box
            // disabled.
            this.cbAgree.setEnabled(amountPositive);
        }
        if ((0x7000L & flags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.cbAgree, agreeChecked);
        }
        // Listeners are attached only on the initial bind (0x4000); no plain checked-change
        // listener is set, and callback receives the attribute changes.
        if ((0x4000L & flags) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.cbAgree, null, this.callback);
        }
        if ((flags & 0x6040L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPrice, priceText);
        }
        if ((flags & 0x6020L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((flags & 0x6100L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTime, timeText);
        }
        if (timeVisibilityBits != 0L) {
            // tvTime's visibility uses the wider 0x6208 mask, so it is recomputed when either
            // orderType or orderSubmit changes, while its text follows 0x6100.
            BindingAdapters.setGone(this.tvTime, typeFourOrNoPickupAddress);
        }
        if ((flags & 0x6002L) != 0L) {
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitle);
        }
        // Written whenever the labelOneText group was dirty, with either the stored text or the
        // choose_goods_info fallback.
        if (labelOneCompare != 0) {
            TextViewBindingAdapter.setText(this.mLabelOne, labelOneText);
        }
        if ((0x6400L & flags) != 0L) {
            this.mSettingOne.setValue(settingOneValue);
        }
        if (descriptionBits != 0L) {
            TextViewBindingAdapter.setText(this.mLabelTwo, (CharSequence) descriptionText);
        }
        if (settingTwoBits != 0L) {
            this.mSettingTwo.setValue(settingTwoValue);
        }
        // All four values come from one OrderSubmit, so they are written together whenever it
        // changes.
        if (submitBits != 0L) {
            TextViewBindingAdapter.setText(this.mLabelThree, pickupCodeText);
            this.mSettingThree.setSummary(remarks);
            TextViewBindingAdapter.setText(this.mLabelFour, reservationTimeText);
            this.mSettingFour.setValue(tipText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                return onChangeGoodsDescriptionFallback(fieldId);
            case 1:
                return onChangeSubtitle(fieldId);
            case 2:
                return onChangeCountTextRes(fieldId);
            case 3:
                return onChangeOrderType(fieldId);
            case 4:
                return onChangeSettingTwoValue(fieldId);
            case 5:
                return onChangeTitle(fieldId);
            case 6:
                return onChangePrice(fieldId);
            case 7:
                return onChangeLabelOneText(fieldId);
            case 8:
                return onChangeTimeText(fieldId);
            case 9:
                return onChangeOrderSubmit(fieldId);
            case 10:
                return onChangeSettingOneValue(fieldId);
            case 11:
                return onChangeAmount(fieldId);
            case 12:
                {
                    // agreeChecked's bit 0x1000 is set inline, with the same fieldId 0 rule as the
                    // helper methods.
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 0x1000L;
                            changed = true;
                        }
                    }
                    return changed;
                }
            default:
                return false;
        }
    }

    /**
     * Bit 0x800 makes the next pass redo the amount text and cbAgree's enabled state.
     */
    public final boolean onChangeAmount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 refreshes the type-dependent visibility and, through mask 0x6208, tvTime's
     * visibility as well.
     */
    public final boolean onChangeOrderType(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 refreshes mLabelOne, including its choose_goods_info fallback.
     */
    public final boolean onChangeLabelOneText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x400 makes the next pass rewrite mSettingOne's value.
     */
    public final boolean onChangeSettingOneValue(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 rewrites tvTime's text only; its visibility follows orderType and orderSubmit
     * instead.
     */
    public final boolean onChangeTimeText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 makes the next pass set tvCount from the resource id again.
     */
    public final boolean onChangeCountTextRes(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 makes the next pass rewrite tvTitle.
     */
    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 makes the next pass rewrite tvSubtitle.
     */
    public final boolean onChangeSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 rewrites mSettingTwo, applying the no_insurance fallback when the value is empty.
     */
    public final boolean onChangeSettingTwoValue(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200 refreshes mLabelTwo, mLabelThree, mSettingThree, mLabelFour, mSettingFour and
     * tvTime's visibility, all of which read the same OrderSubmit.
     */
    public final boolean onChangeOrderSubmit(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 makes the next pass reformat tvPrice through money_format.
     */
    public final boolean onChangePrice(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 rereads orderSubmit and refreshes mLabelTwo; the fallback text itself is used only
     * while the description is empty.
     */
    public final boolean onChangeGoodsDescriptionFallback(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
}
