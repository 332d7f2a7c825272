/*
 * Describes the app's ObjectBox database schema and hands out a store builder that carries it.
 * builder() asks getModel() for the schema as a byte array, wraps it in a BoxStoreBuilder, and
 * then registers the __INSTANCE of ten underscore-suffixed classes, one for each entity name that
 * getModel() declares. getModel() declares those ten entities in the same order. Each block opens
 * an entity, gives it an id pair, lists its properties with type codes, id pairs and flags, and
 * closes with entityDone(). The caller gets the builder back unbuilt, so it sets its own options
 * and opens the store itself.
 */
package com.telmetia.boomoji;

import com.telmetia.boomoji.statistics.model.AppModel_;
import com.telmetia.boomoji.statistics.model.DeviceModel_;
import com.telmetia.boomoji.statistics.model.SessionModel_;
import com.telmetia.boomoji.statistics.model.StatisticsModel_;
import com.telmetia.boomoji.statistics.model.UserModel_;
import com.telmetia.boomoji.sticker.model.StickerModel_;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothItemModel_;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothModel_;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothTypeModel_;
import com.telmetia.boomoji.video.vrfilm.model.VrFilmModel_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 Builder of ObjectBox BoxStore. Initialize ObjectBox by calling builder().
 */
public class MyObjectBox {
    /**
     * Creates a {@link BoxStoreBuilder} with all entity classes of the app registered.
     */
    public static BoxStoreBuilder builder() {
        // getModel() runs on every call, so each builder gets a freshly built model byte array and
        // nothing is cached between calls.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Registration order follows the order of the entity blocks in getModel(). Adding an
        // entity means adding a block there and a matching line here.
        builder.entity(AppModel_.__INSTANCE);
        builder.entity(DeviceModel_.__INSTANCE);
        builder.entity(SessionModel_.__INSTANCE);
        builder.entity(StatisticsModel_.__INSTANCE);
        builder.entity(UserModel_.__INSTANCE);
        builder.entity(StickerModel_.__INSTANCE);
        builder.entity(PhotoBoothItemModel_.__INSTANCE);
        builder.entity(PhotoBoothModel_.__INSTANCE);
        builder.entity(PhotoBoothTypeModel_.__INSTANCE);
        builder.entity(VrFilmModel_.__INSTANCE);
        // build() is not called here, so store options and opening the store are left to the
        // caller.
        return builder;
    }

    /**
     * Every entity, property and index gets a small int id paired with a long value. Inside a
     * block the properties are not listed in id order: deviceGAID, for example, has id 12 but sits
     * between deviceUuid (5) and osVersion (6).
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity id is 15, while the highest id used below is 14 (PhotoBoothModel). Ids
        // 1, 7, 8, 9 and 15 belong to no entity declared here, so this counter stays at or above
        // every id in use.
        modelBuilder.lastEntityId(15, 1701515578082468699L);
        // Repeats exactly the indexId pair of userModelToOneId in StatisticsModel, which is the
        // highest of the four index ids (1 to 4) in this model, so this line tracks the newest
        // index.
        modelBuilder.lastIndexId(4, 7613986102269067273L);
        // Set to 0 and 0L because no entity below declares a standalone relation; the four
        // StatisticsModel links are declared as properties instead.
        modelBuilder.lastRelationId(0, 0L);

        // AppModel
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AppModel");
        // lastPropertyId(4, ...) repeats the id pair of version, the highest-numbered AppModel
        // property. Every later block pairs lastPropertyId with its own highest property in the
        // same way.
        entityBuilder.id(6, 859821994764787889L).lastPropertyId(4, 61938762779600999L);
        entityBuilder.flags(1);
        // Each entity's key is declared with type 6 and flags(1). Here the key is named id, but in
        // PhotoBoothItemModel, PhotoBoothModel and VrFilmModel it has another name.
        entityBuilder.property("id", 6).id(1, 1974307418773025476L).flags(1);
        // Across the model no type 9 property gets a flags call, while every non-key property of
        // type 5, 6 or 8 gets flags(4).
        entityBuilder.property("displayName", 9).id(2, 796097958917900469L);
        entityBuilder.property("bundleId", 9).id(3, 4861900125835008041L);
        entityBuilder.property("version", 9).id(4, 61938762779600999L);
        // entityDone() closes the block before entityBuilder is reassigned to the next
        // modelBuilder.entity call; every block here ends this way.
        entityBuilder.entityDone();

        // DeviceModel
        entityBuilder = modelBuilder.entity("DeviceModel");
        // lastPropertyId 12 points at deviceGAID, which is listed sixth but has the highest id.
        // DeviceModel's property ids cover 1 to 12 with no gaps.
        entityBuilder.id(3, 879059486965343494L).lastPropertyId(12, 149419170132680849L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7493928985874870361L).flags(1);
        entityBuilder.property("deviceBrand", 9).id(2, 16134863328079231L);
        entityBuilder.property("carrierName", 9).id(3, 988417142820147384L);
        entityBuilder.property("clientModel", 9).id(4, 6751844466780033200L);
        entityBuilder.property("deviceUuid", 9).id(5, 8708791366855208142L);
        entityBuilder.property("deviceGAID", 9).id(12, 149419170132680849L);
        entityBuilder.property("osVersion", 9).id(6, 4522070796987656447L);
        entityBuilder.property("osName", 9).id(7, 3036559598798753226L);
        entityBuilder.property("deviceModel", 9).id(8, 6932009292013180426L);
        entityBuilder.property("deviceType", 9).id(9, 5113185212140439289L);
        entityBuilder.property("userDeviceName", 9).id(10, 2526133211160165119L);
        entityBuilder.property("cookie", 9).id(11, 6793901208151428383L);
        entityBuilder.entityDone();

        // SessionModel
        entityBuilder = modelBuilder.entity("SessionModel");
        // SessionModel, entity id 2, is one of the four entities that StatisticsModel links to by
        // name.
        entityBuilder.id(2, 2852154968614260142L).lastPropertyId(5, 3011127801992782426L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2516455677034660362L).flags(1);
        entityBuilder.property("sessionStatus", 5).id(2, 5836753753667067651L).flags(4);
        entityBuilder.property("sessionId", 9).id(3, 2473429017216413899L);
        entityBuilder.property("startTime", 6).id(4, 5467131100486897720L).flags(4);
        entityBuilder.property("endTime", 6).id(5, 3011127801992782426L).flags(4);
        entityBuilder.entityDone();

        // StatisticsModel
        entityBuilder = modelBuilder.entity("StatisticsModel");
        // StatisticsModel has property ids 1 to 6, and four of them are links to other entities,
        // so lastPropertyId 6 lands on the userModelToOneId link.
        entityBuilder.id(5, 6532984734134447319L).lastPropertyId(6, 1639791120715750556L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8473569030268577181L).flags(1);
        entityBuilder.property("events", 9).id(2, 4934359439648292929L);
        // This property form takes a target entity name and a relation name besides its own name
        // and type 11. The target string equals a name passed to modelBuilder.entity, here
        // AppModel above. Each of the four links carries flags(1548) and its own indexId, numbered
        // 1 to 4 in listing order.
        entityBuilder.property("appModelToOneId", "AppModel", "appModelToOne", 11).id(3, 9151792305509116142L).flags(1548).indexId(1, 2453727013340609971L);
        entityBuilder.property("deviceModelToOneId", "DeviceModel", "deviceModelToOne", 11).id(4, 2049740567320718874L).flags(1548).indexId(2, 1987488898913182140L);
        entityBuilder.property("sessionModelToOneId", "SessionModel", "sessionModelToOne", 11).id(5, 5668865142109133852L).flags(1548).indexId(3, 8329010753399559913L);
        // The target UserModel is declared in the block after this one, so links name their target
        // entity rather than needing it declared first. This indexId pair is the one repeated in
        // lastIndexId.
        entityBuilder.property("userModelToOneId", "UserModel", "userModelToOne", 11).id(6, 1639791120715750556L).flags(1548).indexId(4, 7613986102269067273L);
        entityBuilder.entityDone();

        // UserModel
        entityBuilder = modelBuilder.entity("UserModel");
        // UserModel's ids run 1 to 12 in listing order, so lastPropertyId is simply schoolId's
        // pair.
        entityBuilder.id(4, 4942307559526633064L).lastPropertyId(12, 5035010957062238515L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2669628897044434083L).flags(1);
        entityBuilder.property("locale", 9).id(2, 1930998784240412907L);
        entityBuilder.property("timeZone", 9).id(3, 7977335784952885217L);
        entityBuilder.property("country", 9).id(4, 3642051867666369069L);
        entityBuilder.property("language", 9).id(5, 899159186585942849L);
        entityBuilder.property("gender", 9).id(6, 2571620475155724852L);
        // longitude and latitude are the only type 8 properties in the model, and both carry
        // flags(4).
        entityBuilder.property("longitude", 8).id(7, 6109500806446949016L).flags(4);
        entityBuilder.property("latitude", 8).id(8, 7064616474472251786L).flags(4);
        entityBuilder.property("userId", 9).id(9, 821471802853467749L);
        entityBuilder.property("loginStatus", 5).id(10, 1408564625425725827L).flags(4);
        entityBuilder.property("school", 9).id(11, 1106573701401665317L);
        entityBuilder.property("schoolId", 9).id(12, 5035010957062238515L);
        entityBuilder.entityDone();

        // StickerModel
        entityBuilder = modelBuilder.entity("StickerModel");
        // StickerModel lists resId (19), lock_type (21) and showOrder (20) among lower ids. Its
        // highest id, 23, belongs to sticker_user_id, which is listed last; ids 1 to 23 are all
        // used.
        entityBuilder.id(10, 2309494891654641372L).lastPropertyId(23, 8531910729382201085L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2098017765476941811L).flags(1);
        entityBuilder.property("stickerId", 9).id(2, 651005461324499418L);
        entityBuilder.property("resId", 9).id(19, 8563067877605751624L);
        entityBuilder.property("downloadUrl", 9).id(3, 6688197404054268909L);
        entityBuilder.property("showName", 9).id(4, 8084607581324822152L);
        entityBuilder.property("sex", 5).id(5, 1609847713031976921L).flags(4);
        entityBuilder.property("resVersion", 5).id(6, 453182235189528610L).flags(4);
        entityBuilder.property("resName", 9).id(7, 1650244421112403658L);
        entityBuilder.property("size", 6).id(8, 2058548174402054934L).flags(4);
        entityBuilder.property("lastSupAppVersion", 9).id(9, 1938097369275095374L);
        entityBuilder.property("extraInfo", 9).id(10, 955594836384994495L);
        entityBuilder.property("lock_type", 5).id(21, 1315362738930345910L).flags(4);
        entityBuilder.property("order", 6).id(11, 8412874003810027050L).flags(4);
        entityBuilder.property("type", 9).id(12, 6850396471312031943L);
        entityBuilder.property("localPath", 9).id(13, 9176512616350555534L);
        entityBuilder.property("localZipPath", 9).id(14, 6206996725425248811L);
        entityBuilder.property("localGifPath", 9).id(15, 7650757242555312966L);
        entityBuilder.property("localSequencePath", 9).id(16, 7525357487021022084L);
        entityBuilder.property("firstSequencePath", 9).id(17, 5204025369966422819L);
        entityBuilder.property("status", 5).id(18, 6321524393757195067L).flags(4);
        entityBuilder.property("showOrder", 6).id(20, 5624774416145177265L).flags(4);
        entityBuilder.property("user_id", 9).id(22, 5098689842034088477L);
        entityBuilder.property("sticker_user_id", 9).id(23, 8531910729382201085L);
        entityBuilder.entityDone();

        // PhotoBoothItemModel
        entityBuilder = modelBuilder.entity("PhotoBoothItemModel");
        // lastPropertyId 26 belongs to sex, which is listed seventh, between resVersion (6) and
        // resName (7).
        entityBuilder.id(12, 5522400392931320733L).lastPropertyId(26, 4078554602747365693L);
        entityBuilder.flags(1);
        // photoboothId is the key property. It has type 6 and flags(1), the same as the "id"
        // properties of the other entities. The property named "id" below is type 9 and is an
        // ordinary field.
        entityBuilder.property("photoboothId", 6).id(1, 344622488028411101L).flags(1);
        entityBuilder.property("id", 9).id(2, 5684563139640582599L);
        entityBuilder.property("downloadUrl", 9).id(3, 4907848815279151820L);
        entityBuilder.property("showName", 9).id(4, 6267661055428680609L);
        entityBuilder.property("resId", 9).id(5, 760524076351173186L);
        entityBuilder.property("resVersion", 5).id(6, 6556285225858526683L).flags(4);
        entityBuilder.property("sex", 5).id(26, 4078554602747365693L).flags(4);
        entityBuilder.property("resName", 9).id(7, 2956329592178273974L);
        entityBuilder.property("size", 6).id(8, 1529062476658851204L).flags(4);
        entityBuilder.property("lastSupAppVersion", 9).id(9, 2904631262987242830L);
        entityBuilder.property("extraInfo", 9).id(10, 5456268593600513082L);
        entityBuilder.property("order", 6).id(11, 4424869932597213543L).flags(4);
        entityBuilder.property("lock_type", 5).id(12, 2134721150201796119L).flags(4);
        entityBuilder.property("iconUrl", 9).id(13, 510193751866707357L);
        entityBuilder.property("type", 9).id(14, 3087142171526490334L);
        entityBuilder.property("localPath", 9).id(15, 8076604080887227454L);
        entityBuilder.property("localZipPath", 9).id(16, 1251154981679942478L);
        entityBuilder.property("localGifPath", 9).id(17, 1988010442840674155L);
        entityBuilder.property("localSequencePath", 9).id(18, 2729135853572390253L);
        entityBuilder.property("firstSequencePath", 9).id(19, 4802138589672058636L);
        // temp1 to temp5 are type 9 properties with consecutive ids 20 to 24. The same names
        // appear in PhotoBoothModel (21 to 25) and VrFilmModel (18 to 22), because property ids
        // are numbered within each entity.
        entityBuilder.property("temp1", 9).id(20, 6070301852285282987L);
        entityBuilder.property("temp2", 9).id(21, 7273497026203971844L);
        entityBuilder.property("temp3", 9).id(22, 7899738768599263074L);
        entityBuilder.property("temp4", 9).id(23, 4576383237202634313L);
        entityBuilder.property("temp5", 9).id(24, 4454767476531698989L);
        entityBuilder.property("status", 5).id(25, 1009174537851469289L).flags(4);
        entityBuilder.entityDone();

        // PhotoBoothModel
        entityBuilder = modelBuilder.entity("PhotoBoothModel");
        // PhotoBoothModel uses every property id from 1 to 29, but in a scrambled listing order.
        // The top id, 29, is user_id, which is listed in the middle of the block.
        entityBuilder.id(14, 4093984805282274902L).lastPropertyId(29, 2347969405399162422L);
        entityBuilder.flags(1);
        // This block follows the same key arrangement as PhotoBoothItemModel: photoboothmodelId is
        // the type 6 key with flags(1), and id is an ordinary type 9 field.
        entityBuilder.property("photoboothmodelId", 6).id(1, 4918586562288772158L).flags(1);
        entityBuilder.property("id", 9).id(2, 5487814962550688775L);
        entityBuilder.property("order", 6).id(12, 7430422966911437017L).flags(4);
        entityBuilder.property("extraInfo", 9).id(11, 2198063271273974282L);
        entityBuilder.property("lock_type", 5).id(13, 3285559256638434318L).flags(4);
        entityBuilder.property("showName", 9).id(4, 5913025801127528679L);
        entityBuilder.property("lastSupAppVersion", 9).id(10, 3195180878722822671L);
        entityBuilder.property("iconUrl", 9).id(14, 1947049227142544040L);
        // category (27) and configFile (28) have ids above status (26), the end of the consecutive
        // run 15 to 26. Apart from the key, category is one of three type 6 properties here, with
        // order and size.
        entityBuilder.property("category", 6).id(27, 2452802451482781575L).flags(4);
        entityBuilder.property("configFile", 9).id(28, 8813541896526727173L);
        entityBuilder.property("resId", 9).id(5, 785203170645226731L);
        entityBuilder.property("resVersion", 5).id(6, 4219093053826180539L).flags(4);
        entityBuilder.property("sex", 5).id(7, 8461750734531243857L).flags(4);
        entityBuilder.property("downloadUrl", 9).id(3, 5916207821613469855L);
        entityBuilder.property("resName", 9).id(8, 548111781594373756L);
        entityBuilder.property("size", 6).id(9, 6693344567664806292L).flags(4);
        entityBuilder.property("user_id", 9).id(29, 2347969405399162422L);
        entityBuilder.property("type", 9).id(15, 9178478167288227850L);
        entityBuilder.property("localPath", 9).id(16, 1875525752025195020L);
        entityBuilder.property("localZipPath", 9).id(17, 2334174759468584797L);
        entityBuilder.property("localGifPath", 9).id(18, 8821728952428426537L);
        entityBuilder.property("localSequencePath", 9).id(19, 6719394441385183073L);
        entityBuilder.property("firstSequencePath", 9).id(20, 9115082000233982836L);
        entityBuilder.property("temp1", 9).id(21, 2615549581010227662L);
        entityBuilder.property("temp2", 9).id(22, 8894223092268559436L);
        entityBuilder.property("temp3", 9).id(23, 372230756350131112L);
        entityBuilder.property("temp4", 9).id(24, 6189189440940168235L);
        entityBuilder.property("temp5", 9).id(25, 6346019162684182155L);
        entityBuilder.property("status", 5).id(26, 3828909602694511387L).flags(4);
        entityBuilder.entityDone();

        // PhotoBoothTypeModel
        entityBuilder = modelBuilder.entity("PhotoBoothTypeModel");
        // PhotoBoothTypeModel's ids 1 to 8 follow listing order, so lastPropertyId is sex's pair.
        entityBuilder.id(13, 2945890225277440302L).lastPropertyId(8, 4306935905192829197L);
        entityBuilder.flags(1);
        // Unlike the other two photo booth entities and VrFilmModel, this entity names its key id.
        entityBuilder.property("id", 6).id(1, 2864920841067685452L).flags(1);
        entityBuilder.property("typeId", 9).id(2, 2090228600496676079L);
        entityBuilder.property("type", 9).id(3, 6177795720150106487L);
        entityBuilder.property("normalImgUrl", 9).id(4, 7555344716731683978L);
        entityBuilder.property("pressImgUrl", 9).id(5, 5497964949328705445L);
        entityBuilder.property("order", 6).id(6, 3173107201096705820L).flags(4);
        entityBuilder.property("extraInfo", 9).id(7, 8685279172100391514L);
        entityBuilder.property("sex", 5).id(8, 4306935905192829197L).flags(4);
        entityBuilder.entityDone();

        // VrFilmModel
        entityBuilder = modelBuilder.entity("VrFilmModel");
        // VrFilmModel's ids run 1 to 23 in listing order, ending with status, whose pair
        // lastPropertyId repeats.
        entityBuilder.id(11, 8859388235431408750L).lastPropertyId(23, 7180572219873692341L);
        entityBuilder.flags(1);
        // vrfilmId is the key and id is an ordinary type 9 field, the same split as in the photo
        // booth entities that have their own key names.
        entityBuilder.property("vrfilmId", 6).id(1, 9207275800514410506L).flags(1);
        entityBuilder.property("id", 9).id(2, 2988151706884468356L);
        entityBuilder.property("downloadUrl", 9).id(3, 7315800025946098548L);
        entityBuilder.property("showName", 9).id(4, 7775302442498280783L);
        entityBuilder.property("resId", 9).id(5, 9125164972061312931L);
        entityBuilder.property("resVersion", 5).id(6, 2397529239026923174L).flags(4);
        entityBuilder.property("resName", 9).id(7, 3567347624850639626L);
        entityBuilder.property("size", 6).id(8, 7135984445455737536L).flags(4);
        entityBuilder.property("lastSupAppVersion", 9).id(9, 3611951495820046986L);
        entityBuilder.property("extraInfo", 9).id(10, 1388234991895102848L);
        entityBuilder.property("order", 6).id(11, 8985386275148577071L).flags(4);
        entityBuilder.property("lock_type", 5).id(12, 7273059643083659334L).flags(4);
        entityBuilder.property("iconUrl", 9).id(13, 41478339243320933L);
        entityBuilder.property("userCount", 5).id(14, 6409890961216443160L).flags(4);
        entityBuilder.property("type", 9).id(15, 6205933239956084468L);
        entityBuilder.property("localPath", 9).id(16, 3826196543923372412L);
        entityBuilder.property("localZipPath", 9).id(17, 8614396455108924405L);
        entityBuilder.property("temp1", 9).id(18, 2165460129282967637L);
        entityBuilder.property("temp2", 9).id(19, 1862894710054471751L);
        entityBuilder.property("temp3", 9).id(20, 6260035717575264347L);
        entityBuilder.property("temp4", 9).id(21, 2417636765047316527L);
        entityBuilder.property("temp5", 9).id(22, 1203128865604655268L);
        entityBuilder.property("status", 5).id(23, 7180572219873692341L).flags(4);
        entityBuilder.entityDone();
        // build() serializes everything declared on modelBuilder into the byte array that
        // builder() passes to the BoxStoreBuilder constructor. Every block above has already been
        // closed with entityDone() by this point.
        return modelBuilder.build();
    }
}
