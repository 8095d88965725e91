// Part of the social SDK's backend stand-in (InMemoryBackend): promo codes of each app with their limits, dates and claims.
package im.getsocial.backend;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.hades.model.ApiException;
import im.getsocial.sdk.internal.hades.model.ClaimPromoCodeRequest;
import im.getsocial.sdk.internal.hades.model.CreatePromoCodeRequest;
import im.getsocial.sdk.internal.hades.model.GetPromoCodeRequest;
import im.getsocial.sdk.internal.hades.model.PromoCodeResponse;
import im.getsocial.sdk.promocodes.PromoCode;
import im.getsocial.sdk.promocodes.PromoCodeContent;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A code can be claimed from its start to its end date, and at most its maximum claim count times
 * (0: no limit); any user of the app may look it up or claim it.
 */
final class PromoCodesPart {
    private static final class Code {
        final PromoCodeContent content;
        final String code;
        final InMemoryBackend.User creator;
        int claimCount;

        Code(PromoCodeContent content, String code, InMemoryBackend.User creator) {
            this.content = content;
            this.code = code;
            this.creator = creator;
        }
    }

    private final InMemoryBackend backend;
    /** appId|code to the code. */
    private final Map<String, Code> codes = new HashMap<>();

    PromoCodesPart(InMemoryBackend backend) {
        this.backend = backend;
    }

    public PromoCodeResponse createPromoCode(CreatePromoCodeRequest request) throws ApiException {
        synchronized (backend) {
            InMemoryBackend.User creator = backend.userOf(request.session);
            String code = request.content.getCode() != null ? request.content.getCode() : UUID.randomUUID().toString().substring(0, 8).toUpperCase();
            if (code.isEmpty() || request.content.getMaxClaimCount() < 0 || codes.containsKey(creator.appId + "|" + code)) {
                throw new ApiException(ErrorCode.ILLEGAL_ARGUMENT, "Promo code " + code + " can not be created");
            }
            Code created = new Code(request.content, code, creator);
            codes.put(creator.appId + "|" + code, created);
            return response(created);
        }
    }

    public PromoCodeResponse getPromoCodeV2(GetPromoCodeRequest request) throws ApiException {
        synchronized (backend) {
            return response(find(request.session, request.code));
        }
    }

    public PromoCodeResponse claimPromoCodeV2(ClaimPromoCodeRequest request) throws ApiException {
        synchronized (backend) {
            Code code = find(request.session, request.code);
            if (!claimable(code)) {
                throw new ApiException(ErrorCode.ILLEGAL_STATE, "Promo code " + code.code + " can not be claimed");
            }
            code.claimCount++;
            return response(code);
        }
    }

    private Code find(String session, String code) throws ApiException {
        Code found = codes.get(backend.userOf(session).appId + "|" + code);
        if (found == null) {
            throw new ApiException(ErrorCode.NOT_FOUND, "No promo code " + code);
        }
        return found;
    }

    private static boolean claimable(Code code) {
        Date now = new Date();
        PromoCodeContent content = code.content;
        return (content.getStartDate() == null || !now.before(content.getStartDate()))
                && (content.getEndDate() == null || now.before(content.getEndDate()))
                && (content.getMaxClaimCount() == 0 || code.claimCount < content.getMaxClaimCount());
    }

    private static PromoCodeResponse response(Code code) {
        PromoCodeContent content = code.content;
        User creator = new User(code.creator.id, code.creator.displayName, code.creator.avatarUrl, new HashMap<>());
        PromoCodeResponse response = new PromoCodeResponse();
        response.promoCode = new PromoCode(code.code, new HashMap<>(content.getProperties()), content.getMaxClaimCount(),
                content.getStartDate() == null ? 0 : content.getStartDate().getTime(), creator,
                content.getEndDate() == null ? 0 : content.getEndDate().getTime(), code.claimCount, true, claimable(code));
        return response;
    }
}
