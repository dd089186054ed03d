/*
 * Shows a bottom-anchored dialog that fills the screen width and the height below the status bar,
 * holding a flower grid and a clickable phone layout. The layout is inflated once as the window's
 * content and once more as the view returned to the fragment, and initViews attaches the click
 * listeners to that second copy.
 */
package com.eltalin.xys.controller.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;

import com.eltalin.xys.adapter.FlowerGridAdapter;
import com.eltalin.xys.util.ScreenUtil;
import com.xys.xys.R;

/**
 * 拨打电话弹出窗口
 */
public class AkiraPhoneDialog extends BaseDialogFragment{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style must be set here in onCreate, before the fragment's dialog is built; setting
		// it afterwards has no effect.
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogPostDetailMenu);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Window window = getDialog().getWindow();  
		LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
		 View contentView = layoutInflater.inflate(R.layout.dialog_akira_phone, null);
		 window.setContentView(contentView);
		window.setGravity(Gravity.BOTTOM);
		int statusBarHeight= ScreenUtil.getStatusBarHeight(getActivity());
        int windowHeight = ScreenUtil.getScreenHeight(getActivity());
        int winHeight;
        // A status bar height of -1 is treated as unknown, so the full screen height is used;
        // otherwise a 1920 px screen with a 72 px bar gives a 1848 px window.
        if(statusBarHeight!= -1){
        	winHeight = windowHeight-statusBarHeight;
        }else{
        	winHeight = windowHeight;
        }
		window.setLayout(ScreenUtil.getScreenWidth(getActivity()), winHeight);  
		window.setWindowAnimations(R.style.PopupAnimation);  
		
		// onCreateView returns this second inflation, and it is the copy initViews wires up.
		View rootView = inflater.inflate(R.layout.dialog_akira_phone, container);
		 initViews(rootView);
		 return rootView;
	}

	
	private void initViews(View rootView) {
		GridView gridView = (GridView) rootView.findViewById(R.id.voip_flower_gridview);
		View layout = rootView.findViewById(R.id.akira_phone_layout);
		layout.setOnClickListener(new AkiraPhoneLayoutClickListener(this));
		FlowerGridAdapter gridAdapter = new FlowerGridAdapter(getActivity());
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new FlowerGridItemClickListener(this));
	}

}
