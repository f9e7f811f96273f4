package app.evrinia;

import activity.ActivityCompanion;

import androidx.recyclerview.widget.DiffUtil;

import fontprovider.FontProviderResolver;

import java.util.ArrayList;

import messages.MessageRegular;

/**
 * DiffUtil callback for regular messages. It can send up to two payloads: footer and content.
 */
public final class RegularMessageDiffCallback extends DiffUtil.ItemCallback<Object> {

    public static final RegularMessageDiffCallback INSTANCE = new RegularMessageDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        MessageRegular messageRegular = (MessageRegular) obj;
        MessageRegular messageRegular2 = (MessageRegular) obj2;
        io.sentry.util.a.p(messageRegular, "oldItem");
        io.sentry.util.a.p(messageRegular2, "newItem");
        return io.sentry.util.a.j(messageRegular, messageRegular2);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        MessageRegular messageRegular = (MessageRegular) obj;
        MessageRegular messageRegular2 = (MessageRegular) obj2;
        io.sentry.util.a.p(messageRegular, "oldItem");
        io.sentry.util.a.p(messageRegular2, "newItem");
        return io.sentry.util.a.j(messageRegular.id, messageRegular2.id);
    }

    @Override
    public final Object getChangePayload(Object obj, Object obj2) {
        MessageRegular messageRegular = (MessageRegular) obj;
        MessageRegular messageRegular2 = (MessageRegular) obj2;
        io.sentry.util.a.p(messageRegular, "oldItem");
        io.sentry.util.a.p(messageRegular2, "newItem");
        // A flip of hasChanges means the "edited" suffix has to be redrawn.
        boolean footerChanged = messageRegular.hasChanges != messageRegular2.hasChanges;
        boolean addFooter = true;
        // A change of the time or either name part changes the author line.
        boolean contentChanged = (io.sentry.util.a.j(messageRegular.createdAt, messageRegular2.createdAt) && io.sentry.util.a.j(messageRegular.firstName, messageRegular2.firstName) && io.sentry.util.a.j(messageRegular.lastName, messageRegular2.lastName)) ? false : true;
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
