/*
 * Starts a unit of work from a context, an id and WorkParams, and returns a pending result.
 */
package work;

import android.content.Context;

import concurrent.FutureResult;

import java.util.UUID;

public interface WorkCreator {
    FutureResult create(
            Context appContext,
            UUID id,
            WorkParams params
    );
}
