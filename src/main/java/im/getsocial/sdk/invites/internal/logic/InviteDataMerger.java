/*
 * Combines layered invite content into one new InviteData, where later layers override earlier
 * ones field by field.
 */
package im.getsocial.sdk.invites.internal.logic;

import im.getsocial.sdk.invites.internal.model.InviteData;

public final class InviteDataMerger {
    private InviteDataMerger() {
    }

    /**
     * Each layer's fields win over those of the layers before it; null fields and layers give way.
     */
    public static InviteData merge(InviteData... layers) {
        InviteData merged = new InviteData();
        for (InviteData layer : layers) {
            if (layer == null) {
                continue;
            }
            // For example, text layers "A", then null, then "B" give "B"; a null text never erases
            // an earlier one.
            merged.text = layer.text != null ? layer.text : merged.text;
            merged.subject = layer.subject != null ? layer.subject : merged.subject;
            merged.imageUrl = layer.imageUrl != null ? layer.imageUrl : merged.imageUrl;
            merged.videoUrl = layer.videoUrl != null ? layer.videoUrl : merged.videoUrl;
            merged.gifUrl = layer.gifUrl != null ? layer.gifUrl : merged.gifUrl;
            merged.image = layer.image != null ? layer.image : merged.image;
            merged.video = layer.video != null ? layer.video : merged.video;
            // The flag is ORed across layers: once any layer disables image download, no later
            // layer can turn it back on.
            merged.imageDownloadDisabled |= layer.imageDownloadDisabled;
        }
        return merged;
    }
}
