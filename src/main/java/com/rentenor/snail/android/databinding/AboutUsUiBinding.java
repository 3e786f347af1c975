/*
 * Inflates the about_us_ui layout and keeps typed references to its included title bar, two row
 * layouts and version text, so callers do not repeat findViewById lookups. A caller either uses
 * inflate, which builds the view tree and passes its root to bind, or calls bind on a tree
 * inflated elsewhere. bind checks each required child in a fixed order and returns a fully filled
 * instance or throws. All fields are final and set once in the constructor, so a binding always
 * reflects the tree it was built from.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

/**
 * 功能：关于我们界面的ViewBinding类，对应布局文件
 * 描述：实现 ViewBinding，提供视图绑定功能，用于关于我们界面，展示版本信息和用户协议
 */
public final class  AboutUsUiBinding implements ViewBinding {
    // 根视图，线性布局，对应布局文件的根节点
    @NonNull
    private final LinearLayout rootView;

    // 包含的基础标题布局的绑定类
    @NonNull
    public final BaseTitleUiBinding included;

    // 隐私相关的相对布局
    @NonNull
    public final RelativeLayout rePricary;

    // 用户协议相关的相对布局
    @NonNull
    public final RelativeLayout reUserXieyi;

    // 显示版本信息的文本视图
    @NonNull
    public final TextView tvVersion;

    // 私有构造函数，用于初始化 ViewBinding 实例
    private AboutUsUiBinding(@NonNull LinearLayout rootView,
                             @NonNull BaseTitleUiBinding included,
                             @NonNull RelativeLayout rePricary,
                             @NonNull RelativeLayout reUserXieyi,
                             @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.included = included;
        this.rePricary = rePricary;
        this.reUserXieyi = reUserXieyi;
        this.tvVersion = tvVersion;
    }

    // 实现 ViewBinding 接口的 getRoot 方法，返回根视图
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    // 重载的 inflate 方法，用于创建视图绑定实例
    @NonNull
    public static AboutUsUiBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent, so the root gets no layout params from a
        // container and stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    // 重载的 inflate 方法，用于创建视图绑定实例，可指定父视图和是否添加到父视图
    @NonNull
    public static AboutUsUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, while
        // parent still supplies layout params; attaching is done by addView below, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.about_us_ui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // 从视图中绑定并返回一个 AboutUsUiBinding 的实例对象
    @NonNull
    public static AboutUsUiBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when any lookup returns null, control leaves
        // the nested ifs and the throw below names that view; e.g. a missing reUserXieyi reports
        // reUserXieyi even though included and rePricary were found.
        int id;
        missingId:
        {
            id = R.id.included;
            View included = ViewBindings.findChildViewById(rootView, id);
            if (included != null) {
                // The included title bar is wrapped in its own binding as soon as it is found,
                // before the remaining three lookups run.
                BaseTitleUiBinding binding_included = BaseTitleUiBinding.bind(included);
                id = R.id.rePricary;
                RelativeLayout rePricary = ViewBindings.findChildViewById(rootView, id);
                if (rePricary != null) {
                    id = R.id.reUserXieyi;
                    RelativeLayout reUserXieyi = ViewBindings.findChildViewById(rootView, id);
                    if (reUserXieyi != null) {
                        id = R.id.tvVersion;
                        TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
                        if (tvVersion != null) {
                            // The root is cast rather than searched, so bind requires the layout
                            // root to be a LinearLayout and throws ClassCastException for any
                            // other root type.
                            return new AboutUsUiBinding((LinearLayout) rootView, binding_included, rePricary,
                                                        reUserXieyi, tvVersion);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name in the form package:id/name, so the message
        // identifies the view by name instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
