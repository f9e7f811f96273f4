package app.evrinia;

import activity.ActivityCompanion;

import androidx.recyclerview.widget.DiffUtil;

import fontprovider.FontProviderResolver;

import java.util.ArrayList;

import messages.MessageRegular;
import kotlin.jvm.internal.Intrinsics;

/**
 * DiffUtil callback for regular messages. It can send up to two payloads: footer and content.
 */
public final class RegularMessageDiffCallback extends DiffUtil.ItemCallback<Object> {

    public static final RegularMessageDiffCallback INSTANCE = new RegularMessageDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        MessageRegular messageRegular = (MessageRegular) obj;
        MessageRegular messageRegular2 = (MessageRegular) obj2;
        Intrinsics.checkNotNullParameter(messageRegular, "oldItem");
        Intrinsics.checkNotNullParameter(messageRegular2, "newItem");
        return Intrinsics.areEqual(messageRegular, messageRegular2);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        MessageRegular messageRegular = (MessageRegular) obj;
        MessageRegular messageRegular2 = (MessageRegular) obj2;
        Intrinsics.checkNotNullParameter(messageRegular, "oldItem");
        Intrinsics.checkNotNullParameter(messageRegular2, "newItem");
        return Intrinsics.areEqual(messageRegular.id, messageRegular2.id);
    }

    @Override
    public final Object getChangePayload(Object obj, Object obj2) {
        MessageRegular messageRegular = (MessageRegular) obj;
        MessageRegular messageRegular2 = (MessageRegular) obj2;
        Intrinsics.checkNotNullParameter(messageRegular, "oldItem");
        Intrinsics.checkNotNullParameter(messageRegular2, "newItem");
        // A flip of hasChanges means the "edited" suffix has to be redrawn.
        boolean footerChanged = messageRegular.hasChanges != messageRegular2.hasChanges;
        boolean addFooter = true;
        // A change of the time or either name part changes the author line.
        boolean contentChanged = (Intrinsics.areEqual(messageRegular.createdAt, messageRegular2.createdAt) && Intrinsics.areEqual(messageRegular.firstName, messageRegular2.firstName) && Intrinsics.areEqual(messageRegular.lastName, messageRegular2.lastName)) ? false : true;
        ArrayList arrayList = null;
        if (!footerChanged) {
            addFooter = false;
        }
        if (addFooter) {
            arrayList = new ArrayList();

            arrayList.add(ActivityCompanion.FOOTER_CHANGED);
        }
        if (contentChanged) {
            if (arrayList == null) {
                arrayList = new ArrayList();
            }
            arrayList.add(FontProviderResolver.CONTENT_CHANGED);
        }
        // Null when neither part changed, which gives a full rebind. When both changed, the list
        // holds both payloads.
        return arrayList;
    }
}
