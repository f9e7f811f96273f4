package purchases

import billing.PurchaseUtils
import com.android.billingclient.api.Purchase

/** The product a finished purchase is for (`PurchaseUtils.getSubscriptionId`, the same rule). */
fun Purchase.getProductId(): String = PurchaseUtils.getSubscriptionId(this)
