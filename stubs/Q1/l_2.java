package Q1;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Stand-in for the obfuscated name FPModalStylePopup extends; it is material's
 * BottomSheetDialogFragment, which it hands on to.
 */
public class l_2 extends BottomSheetDialogFragment {
}
