package billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord

/** What the backend is told of a purchase bought on Play (its receipt validation's subscriptionId). */
object PurchaseUtils {
    /** The product a purchase record is for: its first product id, or "" when it names none. */
    @JvmStatic
    fun getPurchaseData(purchase: PurchaseHistoryRecord): String = purchase.products.firstOrNull() ?: ""

    /** The subscription a finished purchase is for: its first product id, or "" when it names none. */
    @JvmStatic
    fun getSubscriptionId(purchase: Purchase): String = purchase.products.firstOrNull() ?: ""
}
