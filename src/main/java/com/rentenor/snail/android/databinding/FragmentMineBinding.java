/*
 * Connects the views of the inflated fragment_mine layout to typed fields, so callers reach each
 * one without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up every required child by resource id in a fixed order. At the first one that is
 * absent it throws a NullPointerException naming that id; otherwise it builds the binding once
 * with all the views. The root must be a SmartRefreshLayout, and that same object is exposed both
 * as the root and as smartRefresh.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout {@code fragment_mine.xml}.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * Holds the view handed to bind, cast to SmartRefreshLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    /**
     * Every public field is non-null once an instance exists, because bind calls the constructor
     * only after each lookup has returned a view.
     */
    @NonNull
    public final ImageView ivAreaIspActiveIcon;

    @NonNull
    public final ImageView ivEmail;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivSet;

    @NonNull
    public final LinearLayout llOrderFinish;

    @NonNull
    public final LinearLayout llOrderGetGood;

    @NonNull
    public final LinearLayout llOrderPay;

    @NonNull
    public final LinearLayout llSendGood;

    @NonNull
    public final LinearLayout llYKA;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Not a separate child view: bind casts the root itself into this field, so smartRefresh and
     * rootView refer to one object.
     */
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final TextView tvExchange;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvPersonalNum;

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final TextView tvSmallFlowVal;

    @NonNull
    public final TextView tvStock;

    @NonNull
    public final TextView tvTask;

    @NonNull
    public final TextView tvUid;

    @NonNull
    public final TextView tvWallet;

    @NonNull
    public final TextView tvYKaBalance;

    @NonNull
    public final TextView tvalreadyReleaseNum;

    @NonNull
    public final TextView tvcloudWarehouseNum;

    @NonNull
    public final TextView tvwaitReleaseNum;

    /**
     * Typed as plain View, so a view of any class that carries this id satisfies bind.
     */
    @NonNull
    public final View viewHeight;

    /**
     * Private, so bind is the only way to get an instance. The parameter order must match the
     * argument order of the call in bind, since many parameters share a type and a swap would
     * still compile.
     */
    private FragmentMineBinding(
            @NonNull SmartRefreshLayout rootView,
            @NonNull ImageView ivAreaIspActiveIcon,
            @NonNull ImageView ivEmail,
            @NonNull ImageView ivHead,
            @NonNull ImageView ivSet,
            @NonNull LinearLayout llOrderFinish,
            @NonNull LinearLayout llOrderGetGood,
            @NonNull LinearLayout llOrderPay,
            @NonNull LinearLayout llSendGood,
            @NonNull LinearLayout llYKA,
            @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout smartRefresh,
            @NonNull TextView tvExchange,
            @NonNull TextView tvNickName,
            @NonNull TextView tvPersonalNum,
            @NonNull TextView tvPoint,
            @NonNull TextView tvSmallFlowVal,
            @NonNull TextView tvStock,
            @NonNull TextView tvTask,
            @NonNull TextView tvUid,
            @NonNull TextView tvWallet,
            @NonNull TextView tvYKaBalance,
            @NonNull TextView tvalreadyReleaseNum,
            @NonNull TextView tvcloudWarehouseNum,
            @NonNull TextView tvwaitReleaseNum,
            @NonNull View viewHeight
    ) {
        this.rootView = rootView;
        this.ivAreaIspActiveIcon = ivAreaIspActiveIcon;
        this.ivEmail = ivEmail;
        this.ivHead = ivHead;
        this.ivSet = ivSet;
        this.llOrderFinish = llOrderFinish;
        this.llOrderGetGood = llOrderGetGood;
        this.llOrderPay = llOrderPay;
        this.llSendGood = llSendGood;
        this.llYKA = llYKA;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
        this.tvExchange = tvExchange;
        this.tvNickName = tvNickName;
        this.tvPersonalNum = tvPersonalNum;
        this.tvPoint = tvPoint;
        this.tvSmallFlowVal = tvSmallFlowVal;
        this.tvStock = tvStock;
        this.tvTask = tvTask;
        this.tvUid = tvUid;
        this.tvWallet = tvWallet;
        this.tvYKaBalance = tvYKaBalance;
        this.tvalreadyReleaseNum = tvalreadyReleaseNum;
        this.tvcloudWarehouseNum = tvcloudWarehouseNum;
        this.tvwaitReleaseNum = tvwaitReleaseNum;
        this.viewHeight = viewHeight;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        // For bindings made by inflate, this is the freshly inflated layout root, not the parent
        // it may have been added to.
        return rootView;
    }

    /**
     * Inflates a new instance of {@link FragmentMineBinding} from {@link LayoutInflater}.
     *
     * @param inflater The {@link LayoutInflater} object that can be used to inflate any views in the layout.
     * @return A new fully initialized instance of {@link FragmentMineBinding}.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the layout is inflated without parent-derived layout
        // params and is not added to any view group.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link FragmentMineBinding} from {@link LayoutInflater}.
     *
     * @param inflater The {@link LayoutInflater} object that can be used to inflate any views in the layout.
     * @param parent The view group that the inflated view is attached to.
     * @param attachToParent If true, the inflated view is attached to the parent view.
     * @return A new fully initialized instance of {@link FragmentMineBinding}.
     */
    @NonNull
    public static FragmentMineBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always passes false here, even when the caller asked to attach. The parent is then used
        // only to build layout params for the root, and the inflater returns the layout root
        // itself rather than the parent.
        final View root = inflater.inflate(R.layout.fragment_mine, parent, false);

        // When attachToParent is true, parent must be non-null despite its annotation, because
        // addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after the root has been added. If a required view is missing, the exception is
        // thrown while the root stays attached to the parent.
        return bind(root);
    }

    /**
     * Binds an instance of {@link FragmentMineBinding} to the provided {@link View}.
     *
     * @param rootView The {@link View} object that represents the layout.
     * @return A new fully initialized instance of {@link FragmentMineBinding}.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so after a break it identifies exactly the view
        // that was not found, for the error message below.
        int id;
        // A break from anywhere in this labeled block skips the return and lands on the error code
        // after it. Because lookups run in a fixed order, only the first missing view is reported.
        // For example, if both ivEmail and tvUid were absent, the message would name ivEmail.
        missingId: {
            // findChildViewById searches the subtree under rootView. If a view with this id exists
            // but has another class, the assignment fails with a ClassCastException rather than
            // taking the missing-id path.
            id = R.id.ivAreaIspActiveIcon;
            ImageView ivAreaIspActiveIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAreaIspActiveIcon == null) {
                break missingId;
            }

            id = R.id.ivEmail;
            ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
            if (ivEmail == null) {
                break missingId;
            }

            id = R.id.ivHead;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ivSet;
            ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
            if (ivSet == null) {
                break missingId;
            }

            id = R.id.llOrderFinish;
            LinearLayout llOrderFinish = ViewBindings.findChildViewById(rootView, id);
            if (llOrderFinish == null) {
                break missingId;
            }

            id = R.id.llOrderGetGood;
            LinearLayout llOrderGetGood = ViewBindings.findChildViewById(rootView, id);
            if (llOrderGetGood == null) {
                break missingId;
            }

            id = R.id.llOrderPay;
            LinearLayout llOrderPay = ViewBindings.findChildViewById(rootView, id);
            if (llOrderPay == null) {
                break missingId;
            }

            id = R.id.llSendGood;
            LinearLayout llSendGood = ViewBindings.findChildViewById(rootView, id);
            if (llSendGood == null) {
                break missingId;
            }

            id = R.id.llYKA;
            LinearLayout llYKA = ViewBindings.findChildViewById(rootView, id);
            if (llYKA == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // No lookup or null check happens here. If the root is not a SmartRefreshLayout, this
            // cast throws a ClassCastException, but only after the ten lookups above have all
            // succeeded.
            SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

            id = R.id.tvExchange;
            TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
            if (tvExchange == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvPersonalNum;
            TextView tvPersonalNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalNum == null) {
                break missingId;
            }

            id = R.id.tvPoint;
            TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tvSmallFlowVal;
            TextView tvSmallFlowVal = ViewBindings.findChildViewById(rootView, id);
            if (tvSmallFlowVal == null) {
                break missingId;
            }

            id = R.id.tvStock;
            TextView tvStock = ViewBindings.findChildViewById(rootView, id);
            if (tvStock == null) {
                break missingId;
            }

            id = R.id.tvTask;
            TextView tvTask = ViewBindings.findChildViewById(rootView, id);
            if (tvTask == null) {
                break missingId;
            }

            id = R.id.tvUid;
            TextView tvUid = ViewBindings.findChildViewById(rootView, id);
            if (tvUid == null) {
                break missingId;
            }

            id = R.id.tvWallet;
            TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
            if (tvWallet == null) {
                break missingId;
            }

            id = R.id.tvYKaBalance;
            TextView tvYKaBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvYKaBalance == null) {
                break missingId;
            }

            id = R.id.tvalreadyReleaseNum;
            TextView tvalreadyReleaseNum = ViewBindings.findChildViewById(rootView, id);
            if (tvalreadyReleaseNum == null) {
                break missingId;
            }

            id = R.id.tvcloudWarehouseNum;
            TextView tvcloudWarehouseNum = ViewBindings.findChildViewById(rootView, id);
            if (tvcloudWarehouseNum == null) {
                break missingId;
            }

            id = R.id.tvwaitReleaseNum;
            TextView tvwaitReleaseNum = ViewBindings.findChildViewById(rootView, id);
            if (tvwaitReleaseNum == null) {
                break missingId;
            }

            id = R.id.viewHeight;
            // This is the last required lookup. Only when it and every earlier one return a view
            // does control reach the constructor call below.
            View viewHeight = ViewBindings.findChildViewById(rootView, id);
            if (viewHeight == null) {
                break missingId;
            }

            // The root is cast again for the first argument and also passed as smartRefresh, so
            // both constructor slots receive the same object.
            return new FragmentMineBinding((SmartRefreshLayout) rootView, ivAreaIspActiveIcon,
                    ivEmail, ivHead, ivSet, llOrderFinish, llOrderGetGood, llOrderPay, llSendGood,
                    llYKA, recyclerView, smartRefresh, tvExchange, tvNickName, tvPersonalNum,
                    tvPoint, tvSmallFlowVal, tvStock, tvTask, tvUid, tvWallet, tvYKaBalance,
                    tvalreadyReleaseNum, tvcloudWarehouseNum, tvwaitReleaseNum, viewHeight);
        }
        // getResourceName turns the integer id into its package:type/entry form, such as a name
        // ending in id/ivEmail, which is more readable than the raw number.
        final String missingId = rootView.getResources().getResourceName(id);
        // The missing view is signalled with a NullPointerException, not a checked exception, so
        // callers that want to recover must catch that type explicitly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
