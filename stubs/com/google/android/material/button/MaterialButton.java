// Stands in for the material button: only its pressed listener type.
package com.google.android.material.button;

public class MaterialButton {
    public interface OnPressedChangeListener {
    }
}
