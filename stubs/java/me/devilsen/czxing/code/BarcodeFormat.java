// Stand-in for CZXing's BarcodeFormat: the format a camera scan reports (no camera here, so none is named).
package me.devilsen.czxing.code;

public enum BarcodeFormat {
}
