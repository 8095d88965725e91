package im.getsocial.sdk.a.a.e;

import callbacks.IdentityCacheWriter;

import events.IdentityResultMapper;

import handlers.ActivitiesSuccessCallback;
import handlers.RequestSupplier;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.Identity;

public class ztWNWCuZiM extends im.getsocial.sdk.internal.c.k.jjbQypPegg {
    @im.getsocial.sdk.internal.api.inject.Inject
    public im.getsocial.sdk.a.a.c.jjbQypPegg getsocial;

    public final void getsocial(Identity identity, CompletionCallback completionCallback, FailureCallback failureCallback) {
        // The identity check is the first argument, ahead of the request supplier.
        getsocial(im.getsocial.sdk.a.a.b.jjbQypPegg.getsocial(identity), new RequestSupplier(this, identity), completionCallback, failureCallback);
    }

    private im.getsocial.sdk.internal.pdwpUtZXDT getsocial(Identity identity) {
        // A user cached for this identity is used without a remote request.
        im.getsocial.sdk.a.a.a.cjrhisSQCL cachedUser = this.getsocial.getsocial(identity);
        // A cache hit returns the cached user without a remote call. Both paths end in an
        // IdentityCacheWriter, with different mode values.
        if (cachedUser != null) {
            im.getsocial.sdk.internal.pdwpUtZXDT task = getsocial(cachedUser);
            return task.getsocial(new IdentityCacheWriter(this.getsocial, 0));
        }
        // The remote result is mapped and passed to ActivitiesSuccessCallback before it reaches
        // the cache writer.
        im.getsocial.sdk.internal.pdwpUtZXDT task = getsocial().attribution(identity).getsocial(IdentityResultMapper.INSTANCE).getsocial((im.getsocial.sdk.internal.cjrhisSQCL.cjrhisSQCL_2) new ActivitiesSuccessCallback(this));
        return task.getsocial(new IdentityCacheWriter(this.getsocial, 1));
    }

    public im.getsocial.sdk.internal.pdwpUtZXDT getsocial(im.getsocial.sdk.a.a.a.cjrhisSQCL cachedUser) {
        return new im.getsocial.sdk.internal.j.b.upgqDBbsrL().getsocial(cachedUser);
    }

    // Accessor for the callback class.
    public static im.getsocial.sdk.internal.pdwpUtZXDT k(ztWNWCuZiM instance, Identity identity) {
        return instance.getsocial(identity);
    }
}
