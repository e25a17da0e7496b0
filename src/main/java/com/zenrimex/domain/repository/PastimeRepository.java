/*
 * Declares pastime operations as Observables: create, edit and delete an entry, post a notice,
 * mark a favourite, sign up, read one entry, page through a filtered list and fetch the filter
 * options.
 */
package com.zenrimex.domain.repository;

import com.zenrimex.domain.entity.Pastime;
import com.zenrimex.domain.entity.PastimeFilterSource;
import com.zenrimex.domain.entity.PastimeResult;

import io.reactivex.Observable;

import java.util.List;

/*
 *  interface PastimeRepository
 */
public interface PastimeRepository {
    Observable<PastimeResult> createPastime(Pastime pastime);

    Observable<PastimeResult> editPastime(Pastime pastime);

    Observable<PastimeResult> deletePastime(int pastimeId);

    Observable<PastimeResult> postNotice(int pastimeId, String content, String path);

    Observable<PastimeResult> markFavorite(int pastimeId, String userId, boolean favorite);

    Observable<PastimeResult> signUp(int pastimeId, String message);

    Observable<Pastime> pastime(String userId, int pastimeId);

    /**
     * Every filter argument is a boxed type or an array, so a caller may pass null for any of
     * them; how null is read is left to the implementation.
     */
    Observable<List<Pastime>> pastimeList(
            Integer type,
            Integer currPageIndex,
            String releaseTime,
            Integer pageSize,
            String title,
            Integer status,
            String[] administrativeIds
    );

    Observable<PastimeFilterSource> pastimeFilterSource(boolean isJustForMine);
}
