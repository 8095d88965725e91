/*
 * Wraps topic, tag, label, common entity and invite data conversions as Func and Mapper objects,
 * with the kind given to the constructor selecting the branch. Five shared instances with kinds 0
 * to 4 are made once in the static block. Each branch casts its input, so an argument of another
 * type raises ClassCastException.
 */
package im.getsocial.sdk.communities.converters;

import im.getsocial.sdk.internal.Func;
import im.getsocial.sdk.internal.core.ApiClient;
import im.getsocial.sdk.internal.common.converter.CommonConverter;
import im.getsocial.sdk.internal.common.model.CommonEntity;
import im.getsocial.sdk.communities.Label;
import im.getsocial.sdk.communities.Tag;
import im.getsocial.sdk.communities.Topic;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.invites.internal.model.InviteData;

public final class ModelConverter implements Func, Mapper {

    public static final ModelConverter ZERO;
    public static final ModelConverter ONE;
    public static final ModelConverter TWO;
    public static final ModelConverter THREE;
    public static final ModelConverter FOUR;

    // Selects the conversion this shared instance performs.
    public final int kind;

    static {
        ZERO = new ModelConverter(0);
        ONE = new ModelConverter(1);
        TWO = new ModelConverter(2);
        THREE = new ModelConverter(3);
        FOUR = new ModelConverter(4);
    }

    public ModelConverter(int i) {
        kind = i;
    }

    @Override
    public Object call(Object input) {
        // Kind 0 converts a Topic; any other kind converts a Tag.
        switch (kind) {
            case 0:
                return CommunityConverters.convert((Topic) input);
            default:
                return CommunityConverters.convert((Tag) input);
        }
    }

    @Override
    public Object map(Object input) {
        // Kind 2 converts a Label through ApiClient, kind 3 converts a common entity, and every
        // other kind asks the InviteData input to build its own model.
        switch (kind) {
            case 2:
                return ApiClient.convert((Label) input);
            case 3:
                return CommonConverter.convert((CommonEntity) input);
            default:
                return ((InviteData) input)
                        .toModel();
        }
    }
}
