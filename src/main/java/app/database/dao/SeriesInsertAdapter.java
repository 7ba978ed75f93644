package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

/**
 * Insert adapter for SeriesModel; the column list order must match the bind indexes 1 to 31 used
 * below.
 */
public final class SeriesInsertAdapter extends androidx.room.w_2 {
    public SeriesInsertAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public final String e() {
        // nullif(?, 0) turns a uid of 0 into NULL so SQLite assigns a new row id; INSERT OR ABORT
        // fails the statement on a constraint conflict instead of replacing the row.
        final String _query = "INSERT OR ABORT INTO `SeriesModel` (`uid`,`connectionId`,`num`,`channel_count_per_group`,`default_category_index`,`category_id`,`category_name`,`name`,`series_id`,`stream_type`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`last_modified`,`year`,`rating`,`rating_5based`,`backdrop`,`youtube_trailer`,`episode_run_time`,`cover`,`userAgent`,`parental_control`,`favourite`,`hidden`,`archive`,`tmdb_id`,`tmdb_logo`,`tmdb_backdrop`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        return _query;
    }

    @Override
    public final void i(final t4.j_2 statement, final Object o) {
        final SeriesModel entity = (SeriesModel) o;
        statement.j1(1, entity.getUid());
        statement.j1(2, entity.getConnectionId());
        statement.j1(3, entity.getNum());
        statement.j1(4, entity.getChannel_count_per_group());
        statement.j1(5, entity.getDefault_category_index());
        // Nullable text fields bind SQL NULL explicitly, because a statement slot left over from
        // an earlier reuse could otherwise keep its old value.
        if (entity.getCategory_id() == null) {
            statement.y1(6);
        } else {
            statement.W0(6, entity.getCategory_id());
        }
        if (entity.getCategory_name() == null) {
            statement.y1(7);
        } else {
            statement.W0(7, entity.getCategory_name());
        }
        if (entity.getName() == null) {
            statement.y1(8);
        } else {
            statement.W0(8, entity.getName());
        }
        if (entity.getSeries_id() == null) {
            statement.y1(9);
        } else {
            statement.W0(9, entity.getSeries_id());
        }
        if (entity.getStream_type() == null) {
            statement.y1(10);
        } else {
            statement.W0(10, entity.getStream_type());
        }
        if (entity.getPlot() == null) {
            statement.y1(11);
        } else {
            statement.W0(11, entity.getPlot());
        }
        if (entity.getCast() == null) {
            statement.y1(12);
        } else {
            statement.W0(12, entity.getCast());
        }
        if (entity.getDirector() == null) {
            statement.y1(13);
        } else {
            statement.W0(13, entity.getDirector());
        }
        if (entity.getGenre() == null) {
            statement.y1(14);
        } else {
            statement.W0(14, entity.getGenre());
        }
        if (entity.getReleaseDate() == null) {
            statement.y1(15);
        } else {
            statement.W0(15, entity.getReleaseDate());
        }
        if (entity.getLast_modified() == null) {
            statement.y1(16);
        } else {
            statement.W0(16, entity.getLast_modified());
        }
        if (entity.getYear() == null) {
            statement.y1(17);
        } else {
            statement.W0(17, entity.getYear());
        }
        if (entity.getRating() == null) {
            statement.y1(18);
        } else {
            statement.W0(18, entity.getRating());
        }
        if (entity.getRating_5based() == null) {
            statement.y1(19);
        } else {
            statement.W0(19, entity.getRating_5based());
        }
        if (entity.getBackdrop() == null) {
            statement.y1(20);
        } else {
            statement.W0(20, entity.getBackdrop());
        }
        if (entity.getYoutube_trailer() == null) {
            statement.y1(21);
        } else {
            statement.W0(21, entity.getYoutube_trailer());
        }
        if (entity.getEpisode_run_time() == null) {
            statement.y1(22);
        } else {
            statement.W0(22, entity.getEpisode_run_time());
        }
        if (entity.getCover() == null) {
            statement.y1(23);
        } else {
            statement.W0(23, entity.getCover());
        }
        if (entity.getUserAgent() == null) {
            statement.y1(24);
        } else {
            statement.W0(24, entity.getUserAgent());
        }
        // Booleans are stored as integers 1 or 0, matching the nonzero test used when such rows
        // are read back.
        final int _tmp = entity.getParental_control() ? 1 : 0;
        statement.j1(25, _tmp);
        final int _tmp_1 = entity.getFavourite() ? 1 : 0;
        statement.j1(26, _tmp_1);
        final int _tmp_2 = entity.getHidden() ? 1 : 0;
        statement.j1(27, _tmp_2);
        final int _tmp_3 = entity.getArchive() ? 1 : 0;
        statement.j1(28, _tmp_3);
        if (entity.getTmdb_id() == null) {
            statement.y1(29);
        } else {
            statement.W0(29, entity.getTmdb_id());
        }
        if (entity.getTmdb_logo() == null) {
            statement.y1(30);
        } else {
            statement.W0(30, entity.getTmdb_logo());
        }
        if (entity.getTmdb_backdrop() == null) {
            statement.y1(31);
        } else {
            statement.W0(31, entity.getTmdb_backdrop());
        }
    }
}
