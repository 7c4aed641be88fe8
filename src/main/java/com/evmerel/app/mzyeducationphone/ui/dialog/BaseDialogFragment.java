/*
 * Empty subclass of the support DialogFragment that adds no members or behavior.
 */
package com.evmerel.app.mzyeducationphone.ui.dialog;

import android.support.v4.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
}
