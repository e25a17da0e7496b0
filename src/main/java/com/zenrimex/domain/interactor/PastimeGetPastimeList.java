/*
 * Queries a list of pastimes with optional paging and filters. Callers get an empty Param through
 * forFilter, set only the criteria they need with its setters, and pass it in.
 * buildUseCaseObservable then forwards all seven values to PastimeRepository.pastimeList and
 * returns its observable list of Pastime.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.entity.Pastime;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.PastimeRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Pastime list query use case.
 */
public class PastimeGetPastimeList extends UseCase<List<Pastime>, PastimeGetPastimeList.Param> {

    private final PastimeRepository pastimeRepository;

    @Inject
    PastimeGetPastimeList(PastimeRepository pastimeRepository, ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.pastimeRepository = pastimeRepository;
    }

    @Override
    Observable<List<Pastime>> buildUseCaseObservable(Param param) {
        // A missing Param is replaced by an empty one, so a null input becomes a query with every
        // criterion null instead of an error.
        if (param == null) {
            param = new Param();
        }

        return this.pastimeRepository.pastimeList(param.page, param.size, param.schoolName, param.type,
                param.city, param.time, param.groupIds);
    }

    public static final class Param {
        /**
         * Every field is a boxed number, a String or an array, so an unset criterion stays null
         * and reaches the repository as null, which is distinct from a value of zero.
         */
        private Integer page;

        private Integer size;

        private String schoolName;

        private Integer type;

        private String city;

        private Integer time;

        private String[] groupIds;

        private Param() {

        }

        public static Param forFilter() {
            return new Param();
        }

        public void setPage(Integer page) {
            this.page = page;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setTime(Integer time) {
            this.time = time;
        }

        public void setGroupIds(String[] groupIds) {
            this.groupIds = groupIds;
        }
    }
}
