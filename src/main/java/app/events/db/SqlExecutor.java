package app.events.db;

import android.database.sqlite.SQLiteDatabase;

import im.getsocial.sdk.communities.requests.AddReactionInput;
import im.getsocial.sdk.communities.requests.AddVotesInput;
import im.getsocial.sdk.communities.requests.BookmarkInput;
import im.getsocial.sdk.communities.requests.ChangeVotesInput;
import im.getsocial.sdk.communities.requests.GetActivityInput;
import im.getsocial.sdk.communities.requests.RemoveReactionInput;
import im.getsocial.sdk.communities.requests.SetReactionInput;
import im.getsocial.sdk.internal.DeferredStep;
import im.getsocial.sdk.internal.DeferredValue;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.language.LanguageChange;
import im.getsocial.sdk.internal.validation.CheckStep;
import im.getsocial.sdk.invites.referral.ChannelIdNormalizer;
import im.getsocial.sdk.promocodes.internal.usecases.PromoCodeValidation;

/**
 * kind only selects the callee in call(). apply() and map() behave the same for every kind.
 */
public final class SqlExecutor implements SQLiteEventStore.DatabaseWork, Task, DeferredStep.NextValueStep, CheckStep {

    public final int kind;
    public final String sql;

    // Runs the statement, then drops events that have failed too often
    @Override
    public Object apply(final Object input) {
        final String sql = this.sql;
        final SQLiteDatabase database = (SQLiteDatabase)input;
        // The given statement runs before the purge. Rows it has just changed are therefore judged
        // by their new attempt count.
        database.compileStatement(sql).execute();
        // Events are deleted once num_attempts reaches 16. An event with 15 attempts is kept.
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    /**
     * Every branch stores sql unchanged. kind does not change how the object is built.
     */
    public SqlExecutor(final String sql, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                this.sql = sql;
                break;
            }
            case 2: {
                this.sql = sql;
                break;
            }
            case 3: {
                this.sql = sql;
                break;
            }
            case 4: {
                this.sql = sql;
                break;
            }
            case 5: {
                this.sql = sql;
                break;
            }
            case 6: {
                this.sql = sql;
                break;
            }
            case 7: {
                this.sql = sql;
                break;
            }
            case 8: {
                this.sql = sql;
                break;
            }
            case 9: {
                this.sql = sql;
                break;
            }
            case 10: {
                this.sql = sql;
                break;
            }
            case 11: {
                this.sql = sql;
                break;
            }
            default: {
                this.sql = sql;
                break;
            }
        }
    }


    @Override
    public Object call() {
        // Kind 9 and all kinds above 10 share the default branch.
        switch (this.kind) {
            case 1: {
                return GetActivityInput.activityId(this.sql);
            }
            case 2: {
                return SetReactionInput.activityId(this.sql);
            }
            case 3: {
                return ChangeVotesInput.activityId(this.sql);
            }
            case 4: {
                return AddReactionInput.activityId(this.sql);
            }
            case 5: {
                return RemoveReactionInput.activityId(this.sql);
            }
            case 6: {
                return AddVotesInput.activityId(this.sql);
            }
            case 7: {
                return BookmarkInput.activityId(this.sql);
            }
            case 8: {
                return LanguageChange.c(this.sql);
            }
            case 10: {
                return ChannelIdNormalizer.normalizeChannel(this.sql);
            }
            default: {
                return PromoCodeValidation.validateCode(this.sql);
            }
        }
    }

    @Override
    public DeferredValue map() {
        return LanguageChange.b(this.sql);
    }
}
