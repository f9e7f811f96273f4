package ly.img.android.pesdk.ui.adapter;

// Marker for the owner that receives selection and invalidation callbacks from k_2.
public interface j_2 {
}
