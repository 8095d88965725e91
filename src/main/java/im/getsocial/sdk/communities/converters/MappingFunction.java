/*
 * Binds a map to a Func, so that each call converts an activity together with that map through
 * CommunityConverters.
 */
package im.getsocial.sdk.communities.converters;

import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.internal.Func;

import java.util.Map;

public final class MappingFunction implements Func {

    public final Map values;
    // Selects the conversion this instance performs.
    public final int kind;

    public MappingFunction(Map map, int i) {
        kind = i;
        values = map;
    }

    @Override
    public final Object call(Object input) {
        // Both branches make the same call, so the kind does not change the result.
        switch (kind) {
            case 0:
                return CommunityConverters.convert(values, (GetSocialActivity) input);
            default:
                return CommunityConverters.convert(values, (GetSocialActivity) input);
        }
    }
}
