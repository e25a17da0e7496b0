/*
 * Supplies pastime data to the domain layer by calling the Retrofit-backed PastimeApi and turning
 * its response entities into domain objects through PastimeEntityDataMapper. Write-style calls map
 * a response code of 1 to a successful PastimeResult and any other code to a failed one carrying
 * the server's error text. The filter source comes from PastimeCache only when the cache reports
 * data and no refresh is forced. Otherwise it is assembled in stages: types, then cities, then
 * each city's universities, all filled into one shared PastimeFilterSource that is cached once
 * complete. Creating a pastime first uploads its cover image and then sends the create request
 * with the returned value.
 */
package com.zenrimex.data.repository;

import com.zenrimex.data.cache.PastimeCache;
import com.zenrimex.data.entity.UploadImageResponseEntity;
import com.zenrimex.data.entity.mapper.PastimeEntityDataMapper;
import com.zenrimex.data.web.PastimeApi;
import com.zenrimex.data.web.RetrofitInstance;
import com.zenrimex.domain.entity.Pastime;
import com.zenrimex.domain.entity.PastimeFilterSource;
import com.zenrimex.domain.entity.PastimeResult;
import com.zenrimex.domain.repository.PastimeRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * {@link PastimeRepository} 的默认实现，用于从 Web Service 或本地缓存中获取数据
 */
@Singleton
public class PastimeDataRepository implements PastimeRepository {

    /* 数据缓存 */
    final PastimeCache pastimeCache;

    /* 实体间转换 */
    final PastimeEntityDataMapper pastimeEntityDataMapper;

    /* 网络请求 */
    final PastimeApi pastimeApi;

    /**
     * @param retrofitInstance       网络请求接口
     * @param pastimeCache           缓存
     * @param pastimeEntityDataMapper 数据转换
     */
    @Inject
    PastimeDataRepository(RetrofitInstance retrofitInstance, PastimeCache pastimeCache,
                          PastimeEntityDataMapper pastimeEntityDataMapper) {
        this.pastimeCache = pastimeCache;
        this.pastimeEntityDataMapper = pastimeEntityDataMapper;

        // The API proxy is fetched once here and shared by every method, so all requests go
        // through the same Retrofit instance.
        this.pastimeApi = retrofitInstance.getPastimeApi();
    }

    /**
     * @param page        页码
     * @param size        每页大小
     * @param schoolName  学校名称
     * @param type        活动类型
     * @param city        城市
     * @param time        时间
     * @param groupIds    群组 ID 列表
     * @return 一组 Pastime 对象的列表
     */
    @Override
    public Observable<List<Pastime>> pastimeList(Integer page, Integer size, String schoolName, Integer type,
                                                 String city, Integer time, String[] groupIds) {
        // Only the entity list inside the response is mapped; request errors pass straight through
        // to the subscriber unchanged.
        return pastimeApi.getPastimeList(page, size, schoolName, type, city, time, groupIds)
                .map(pastimeListResponseEntity -> pastimeEntityDataMapper.transform
                        (pastimeListResponseEntity.getPastimeEntityList()));
    }

    /**
     * 初始化活动筛选条件
     *
     * @param forceUpdate 是否需要刷新刷新缓存
     * @return 活动筛选条件列表
     */
    @Override
    public Observable<PastimeFilterSource> pastimeFilterSource(boolean forceUpdate) {
        // 当缓存有数据时，forceUpdate 标记为 false 时，从缓存中获取，否则从服务端获取
        return pastimeCache.isCached() && (!forceUpdate) ?
                pastimeCache.getPastimeFilterSource() :
                pastimeApi.getPastimeTypeList().map(pastimeTypeListResponseEntity -> {
                    // A fresh PastimeFilterSource is built for each server fetch, and the later
                    // stages fill this same instance rather than copying it.
                    PastimeFilterSource pastimeSource = new PastimeFilterSource();
                    pastimeSource.setPastimeTypeList(pastimeEntityDataMapper.transformType(pastimeTypeListResponseEntity.getData()));

                    return pastimeSource;
                })
                        .flatMap(new Function<PastimeFilterSource, ObservableSource<PastimeFilterSource>>() {
                            @Override
                            public ObservableSource<PastimeFilterSource> apply(@NonNull PastimeFilterSource pastimeFilterSource) throws Exception {
                                // The city request starts only after the type list has arrived,
                                // because flatMap subscribes to it once per emitted source; the
                                // mapped city list is then set on that same object.
                                return pastimeApi.getCityList().map(cityListResponseEntity -> {
                                    pastimeFilterSource.setPastimeCityList
                                            (pastimeEntityDataMapper.transformCity(cityListResponseEntity.getData()));

                                    return pastimeFilterSource;
                                });
                            }
                        })
                        /* 获取每个城市对应的大学列表 */
                        .flatMap(new Function<PastimeFilterSource, ObservableSource<PastimeFilterSource>>() {
                            @Override
                            public ObservableSource<PastimeFilterSource> apply(@NonNull final PastimeFilterSource pastimeFilterSource) throws Exception {
                                // One university request is made per city, and flatMap lets these
                                // requests overlap. If the city list is empty, nothing is emitted,
                                // the reduce below yields an empty result, and so nothing is
                                // emitted or cached.
                                return Observable.fromIterable(pastimeFilterSource.getPastimeCityList())
                                        .flatMap(new Function<PastimeFilterSource.PastimeCity, ObservableSource<PastimeFilterSource>>() {
                                            @Override
                                            public ObservableSource<PastimeFilterSource>
                                            apply(@NonNull final PastimeFilterSource.PastimeCity pastimeCity) throws Exception {
                                                // The city id is captured per city, so each response
                                                // is written back to the city it was requested for,
                                                // whatever order the responses arrive in.
                                                return pastimeApi.getUniversitiesOfCity(pastimeCity.getCityId())
                                                        .map(universityOfCityListResponseEntity -> {
                                                            pastimeFilterSource.getPastimeCityById(pastimeCity.getCityId())
                                                                    .setPastimeUniversityList
                                                                            (pastimeEntityDataMapper.transformUniversity(universityOfCityListResponseEntity.getData()));

                                                            // Every inner emission is the same shared object, so
                                                            // the reduce that keeps the first value just waits
                                                            // until all cities are done. For example, 3 cities
                                                            // give 3 emissions that reduce to one, emitted after
                                                            // the last finishes, and only that filled object is
                                                            // put in the cache.
                                                            return pastimeFilterSource;
                                                        });
                                            }
                                        })
                                        .reduce((pastimeFilterSource2, pastimeFilterSource1) -> pastimeFilterSource2).toObservable()
                                        .doOnNext(pastimeCache::put);
                            }
                        });
    }

    /**
     * 根据 ID 获取活动
     *
     * @param personId  用户 ID
     * @param pastimeId 活动 ID
     * @return 活动对象
     */
    @Override
    public Observable<Pastime> pastime(String personId, int pastimeId) {
        // The data field of the response is mapped to a single Pastime; the person id is forwarded
        // to the API along with the pastime id.
        return pastimeApi.getPastime(personId, pastimeId).map(pastimeResponseEntity ->
                pastimeEntityDataMapper.transform(pastimeResponseEntity.getData()));
    }

    /**
     * 创建活动
     *
     * @param pastime 活动信息
     * @return 创建是否成功
     */
    @Override
    public Observable<PastimeResult> createPastime(Pastime pastime) {
        // Assigned in both branches below, so the caller always gets an Observable: either the
        // upload chain or one that fails.
        Observable<PastimeResult> observable;

        // 创建 RequestBody，用以上传文件
        File file = pastime.getCover() == null ? null : new File(pastime.getCover());

        // The cover must be a local file that exists; otherwise, a missing cover too, no upload or
        // create request is made.
        if (file != null && file.exists()) {
            // The request body streams the local file's bytes under a generic image media type,
            // and the part keeps the file's own name.
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
            // 上传文件，key 为 file
            MultipartBody.Part image = MultipartBody.Part.createFormData("file", file.getName(), reqFile);

            // 获取 Url
            observable = pastimeApi.uploadImage(image).flatMap(new Function<UploadImageResponseEntity, ObservableSource<PastimeResult>>() {
                @Override
                public ObservableSource<PastimeResult> apply(@NonNull UploadImageResponseEntity uploadImageResponseEntity) throws Exception {
                    // Only an upload code of 1 leads to the create request, with the upload's data
                    // as the cover value and null as the first argument. Any other code skips
                    // creation and yields a failed result with the upload's error. Flags become
                    // integers: isNotice, isSignUp and isPersonFixed send 1 when true, but
                    // isPublic sends 0 when true and 1 when false.
                    return uploadImageResponseEntity.getCode() == 1 ?
                            pastimeApi.createOrEditPastime(null, uploadImageResponseEntity.getData(), pastime.getTitle(), pastime.getTypeId(),
                                    pastime.getType(), pastime.isPublic() ? 0 : 1, pastime.getGroupId(), pastime.getDescription(),
                                    pastime.isNotice() ? 1 : 0, pastime.getNoticeTime(), pastime.getBeginTime(), pastime.getEndTime(),
                                    pastime.isSignUp() ? 1 : 0, pastime.getRegisterBeginTime(), pastime.getRegisterEndTime(),
                                    pastime.isPersonFixed() ? 1 : 0, pastime.getMinPerson(), pastime.getMaxPerson(),
                                    pastime.getSponsor(), pastime.getInitiatorId(), pastime.getInitiatorName(),
                                    pastime.getInitiatorMobile(), pastime.getContacts(), pastime.getContactsMobile(),
                                    pastime.getLocation(), pastime.getSchool()).map(defaultResponseEntity ->
                                    defaultResponseEntity.getCode() == 1 ?
                                            new PastimeResult(true) : new PastimeResult(false, defaultResponseEntity.getError()))
                            : Observable.just(new PastimeResult(false, uploadImageResponseEntity.getError()));
                }
            });
        } else {
            // The error is raised only when the Observable is subscribed to, so the subscriber
            // receives onError with the message "No file" instead of a PastimeResult.
            observable = Observable.create(e -> e.onError(new Exception("No file")));
        }

        return observable;
    }

    /**
     * 修改活动
     *
     * @param pastime 活动信息
     * @return 修改是否成功
     */
    @Override
    public Observable<PastimeResult> editPastime(Pastime pastime) {
        return null;
    }

    /**
     * 删除活动
     *
     * @param pastimeId 活动 ID
     * @return 删除是否成功
     */
    @Override
    public Observable<PastimeResult> deletePastime(int pastimeId) {
        // A code of 1 means the deletion succeeded; any other code gives a failed result with the
        // server's error message.
        return pastimeApi.deletePastime(pastimeId).map(defaultResponseEntity ->
                defaultResponseEntity.getCode() == 1 ?
                new PastimeResult(true) : new PastimeResult(false, defaultResponseEntity.getError()));
    }

    /**
     * 设置收藏活动
     *
     * @param pastimeId 活动 ID
     * @param favorUser 用户 ID
     * @param isFavor   是否收藏
     * @return 设置是否成功
     */
    @Override
    public Observable<PastimeResult> markFavorite(int pastimeId, String favorUser, boolean isFavor) {
        // The boolean is sent as 1 to mark and 0 to unmark, and the result follows the same code-1
        // rule as the other writes.
        return pastimeApi.setFavorite(pastimeId, favorUser, isFavor ? 1 : 0).map(defaultResponseEntity ->
                defaultResponseEntity.getCode() == 1 ?
                new PastimeResult(true) : new PastimeResult(false, defaultResponseEntity.getError()));
    }

    /**
     * 发布活动公告
     *
     * @param pastimeId     活动 ID
     * @param noticeTitle   公告标题
     * @param noticeContent 公告内容
     * @return 发布是否成功
     */
    @Override
    public Observable<PastimeResult> postNotice(int pastimeId, String noticeTitle, String noticeContent) {
        // Only the title and content come from the caller; the API's three remaining arguments are
        // always sent as empty strings.
        return pastimeApi.postNotice(pastimeId, noticeTitle, noticeContent, "", "", "").map(defaultResponseEntity ->
                defaultResponseEntity.getCode() == 1 ?
                        new PastimeResult(true) : new PastimeResult(false, defaultResponseEntity.getError()));
    }

    /**
     * 报名活动
     *
     * @param pastimeId 活动 ID
     * @param phone     手机号
     * @return 报名是否成功
     */
    @Override
    public Observable<PastimeResult> signUp(int pastimeId, String phone) {
        // The phone number goes to the API unchanged with the pastime id, and the response code
        // decides whether sign-up succeeded.
        return pastimeApi.postSignUp(pastimeId, phone).map(defaultResponseEntity ->
                defaultResponseEntity.getCode() == 1 ?
                new PastimeResult(true) : new PastimeResult(false, defaultResponseEntity.getError()));
    }
}
