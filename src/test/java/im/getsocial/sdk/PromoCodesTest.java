/*
 * Robolectric tests of promo codes, each run as a new user of a fresh, randomly named app. The
 * create and claim helpers block on an Outcome and return either the PromoCode or the
 * GetSocialError. Tests cover a code created with a claim limit of one being read, claimed once
 * and then refused, and creation and claiming refused for bad time windows and unknown codes.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import im.getsocial.sdk.promocodes.PromoCode;
import im.getsocial.sdk.promocodes.PromoCodeContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class PromoCodesTest {
    @Before
    public void newStart() {
        SdkTestSupport.restartSdk();
        // A random app id keeps codes such as "SPRING" from colliding with those created by other
        // tests.
        SdkTestSupport.initAndWait("app-" + UUID.randomUUID());
    }

    private static Object create(PromoCodeContent content) {
        SdkTestSupport.Outcome<PromoCode> created = new SdkTestSupport.Outcome<>();
        PromoCodes.create(content, created.result(), created.failure());
        return created.await();
    }

    private static Object claim(String code) {
        SdkTestSupport.Outcome<PromoCode> claimed = new SdkTestSupport.Outcome<>();
        PromoCodes.claim(code, claimed.result(), claimed.failure());
        return claimed.await();
    }

    @Test
    public void createGetAndClaimUpToTheLimit() {
        // With withMaxClaimCount(1), the code can be claimed exactly once.
        PromoCode created = (PromoCode) create(new PromoCodeContent().withCode("SPRING").withMaxClaimCount(1));
        assertEquals(GetSocial.getCurrentUser().getId(), created.getCreator().getId());

        SdkTestSupport.Outcome<PromoCode> got = new SdkTestSupport.Outcome<>();
        PromoCodes.get("SPRING", got.result(), got.failure());
        assertTrue(((PromoCode) got.await()).isClaimable());

        PromoCode claimed = (PromoCode) claim("SPRING");
        assertEquals(1, claimed.getClaimCount());
        // After the single allowed claim, the count reaches the limit and the code stops being
        // claimable, so the second claim below fails.
        assertFalse(claimed.isClaimable());
        assertTrue(claim("SPRING") instanceof GetSocialError);
    }

    @Test
    public void wrongDatesAndUnknownCodesFail() {
        Date past = new Date(System.currentTimeMillis() - 60_000);
        Date future = new Date(System.currentTimeMillis() + 60_000);
        // Both windows are refused with error code 204: one that ends in the past, and one whose
        // start equals its end.
        assertEquals(204, ((GetSocialError) create(new PromoCodeContent().withTimeLimit(null, past))).getCode());
        assertEquals(204, ((GetSocialError) create(new PromoCodeContent().withTimeLimit(future, future))).getCode());

        // No code is given, so the created PromoCode's getCode supplies the one to claim.
        String early = ((PromoCode) create(new PromoCodeContent().withTimeLimit(future, null))).getCode();
        // The window opens a minute from now, so claiming it at once fails.
        assertTrue(claim(early) instanceof GetSocialError);
        assertEquals(ErrorCode.NOT_FOUND, ((GetSocialError) claim("NO-SUCH-CODE")).getCode());
    }
}
