/*
 * Base for the app's dialog fragments. Subclasses fill the textViews, imageViews and views maps
 * while building their layout, and onStart hands each map to its callback, if set, so callers can
 * restyle or wire views without knowing the layout. The static show method creates a fresh
 * instance of a class by reflection and adds it with the class name as tag. It keeps at most one
 * dialog per class in a shared registry, dismissing the older one. Confirm and cancel go through
 * actionListener, which has a default until setActionListener replaces it.
 */
package com.eltalin.xys.controller.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

/**
 *封装对话框 Fragment
 * 定义一些通用的接口
 *
 */
public abstract class BaseDialogFragment extends DialogFragment{
    public static final String KEY_CONTENT = "content";
    public static final String KEY_CONFIRM = "confirm";
    public static final String KEY_CANCEL = "cancel";

    /**
     * Keyed by class name and static, so it is shared by every subclass; entries stay until show
     * replaces them or dismissByTag removes them.
     */
    private static HashMap<String,BaseDialogFragment> dialogsByTag = new HashMap<>();
    protected TextCallback textCallback;
    protected ImageCallback imageCallback;
    protected ViewCallback viewCallback;
    protected DialogActionListener actionListener = new DefaultDialogActionListener(this);

    protected HashMap<String,TextView> textViews = new HashMap<>();
    protected HashMap<String,ImageView> imageViews = new HashMap<>();
    protected HashMap<String,View> views = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * onCreateView runs before onStart, so the subclass maps are filled by the time the callbacks
     * receive them.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(textCallback != null){
            textCallback.customDialogText(textViews);
        }
        if(imageCallback != null){
            imageCallback.customDialogImage(imageViews);
        }
        if(viewCallback != null) {
            viewCallback.customDialogView(views);
        }
    }

    /**
     * 显示一个 DialogFragment，并关闭同类已显示的那个
     */
    public static BaseDialogFragment show(Activity activity, Class<? extends BaseDialogFragment> clazz){
        BaseDialogFragment fragment = null;
        try {
            // Requires an accessible no-argument constructor; if instantiation fails, the
            // exception is only printed and null is returned.
            fragment = clazz.newInstance();
            FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
            ft.add(fragment,clazz.getName());
            // The commit is only scheduled, so callbacks set on the returned fragment right after
            // show still take effect before its onStart.
            ft.commitAllowingStateLoss();
            BaseDialogFragment shownFragment = dialogsByTag.get(clazz.getName());
            // The new fragment is added before the previous one of the same class is dismissed and
            // replaced in the registry.
            if(shownFragment != null){
                shownFragment.dismissAllowingStateLoss();
                dialogsByTag.remove(clazz.getName());
            }
            dialogsByTag.put(clazz.getName(),fragment);
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return fragment;
    }

    /**
     * The tag is the class name that show stored; an unknown tag does nothing.
     */
    public static void dismissByTag(String tag){
        BaseDialogFragment dialog = dialogsByTag.get(tag);
        if(dialog!= null){
            dialog.dismissAllowingStateLoss();
            dialogsByTag.remove(tag);
        }
    }

    /**
     * dialog 中文字监听回调接口
     *
     * onStart()中调用
     */
    public interface TextCallback {
        void customDialogText(HashMap<String, TextView> textViews);
    }

    /**
     * dialog 中 ImageView监听接口
     *
     * onStart() 中调用
     */
    public interface ImageCallback {
        void customDialogImage(HashMap<String, ImageView> imageViews);
    }

    /**
     * 定制dialog 的View
     *
     * onStart()中调用
     */
    public interface ViewCallback{
        void customDialogView(HashMap<String,View> views);
    }

    /**
     * dialog 动作监听接口
     */
    public interface DialogActionListener {
        void confirm(String... str);
        void cancel(String... str);
    }

    public void setTextCallback(TextCallback textCallback){
        this.textCallback = textCallback;
    }
    public void setImageCallback(ImageCallback imageCallback){
        this.imageCallback = imageCallback;
    }
    public void setViewCallback(ViewCallback viewCallback){
        this.viewCallback = viewCallback;
    }
    public void setActionListener(DialogActionListener actionListener){
        this.actionListener = actionListener;
    }
}
