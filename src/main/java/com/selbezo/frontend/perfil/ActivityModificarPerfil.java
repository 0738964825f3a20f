/*
 * Shows a screen built from the app bar fragment layout, titles its toolbar with the edit-profile
 * string in a bold condensed typeface, and makes the toolbar back button act like the system back
 * key.
 */
package com.selbezo.frontend.perfil;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selbezo.R;
import com.selbezo.frontend.ActivityCustom;

public class ActivityModificarPerfil extends ActivityCustom {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appbar_fragment_redesing);
		initToolbar();
	}

	/**
	 * Must run after setContentView, since findViewById looks up the toolbar views in the inflated
	 * layout.
	 */
	private void initToolbar(){
		((TextView) findViewById(R.id.toolbarTitle)).setTypeface(helvetica_neue_lt_std_bold_condensed);
		((TextView) findViewById(R.id.toolbarTitle)).setText(getString(R.string.modificar_perfil));
		findViewById(R.id.toolbarBtnBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

}
