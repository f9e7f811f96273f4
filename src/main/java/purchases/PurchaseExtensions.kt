package purchases

import com.android.billingclient.api.Purchase

/** The product a finished purchase is for: its first product id, or "" when it names none. */
fun Purchase.getProductId(): String = products.firstOrNull() ?: ""
