package mdpq.immmm.immmm.wwwpppq.chat;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import platform.base.app.config.ObfuscatedStrings;
import io.reactivex.Completable;
import io.reactivex.Flowable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheItemDaoImpl implements ChatRecordDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ChatRecord> __insertionAdapterOfChatRecord;

  public final EntityDeletionOrUpdateAdapter<ChatRecord> __deletionAdapterOfChatRecord;

  public final EntityDeletionOrUpdateAdapter<ChatRecord> __updateAdapterOfChatRecord;

  public final SharedSQLiteStatement __preparedStmtOfUpdate;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByName;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CacheItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatRecord = new EntityInsertionAdapter<ChatRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return ObfuscatedStrings.get("");
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement statement, @NonNull final ChatRecord entity) {
        statement.bindLong(1, entity.recordId);
        if (entity.chatId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.chatId);
        }
        if (entity.userId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.userId);
        }
        final int _tmp;
        _tmp = entity.collected ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.messageType);
        statement.bindLong(6, entity.subType);
        statement.bindLong(7, entity.createTime);
        if (entity.content == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.content);
        }
        statement.bindLong(9, entity.isSend);
        statement.bindLong(10, entity.sendState);
        if (entity.nickName == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.nickName);
        }
        final int _tmp_1;
        _tmp_1 = entity.defaultRecord ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        if (entity.question == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.question);
        }
        statement.bindLong(14, entity.position);
      }
    };
    this.__deletionAdapterOfChatRecord = new EntityDeletionOrUpdateAdapter<ChatRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return ObfuscatedStrings.get("");
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement statement, @NonNull final ChatRecord entity) {
        statement.bindLong(1, entity.recordId);
      }
    };
    this.__updateAdapterOfChatRecord = new EntityDeletionOrUpdateAdapter<ChatRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return ObfuscatedStrings.get("");
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement statement, @NonNull final ChatRecord entity) {
        statement.bindLong(1, entity.recordId);
        if (entity.chatId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.chatId);
        }
        if (entity.userId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.userId);
        }
        final int _tmp;
        _tmp = entity.collected ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.messageType);
        statement.bindLong(6, entity.subType);
        statement.bindLong(7, entity.createTime);
        if (entity.content == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.content);
        }
        statement.bindLong(9, entity.isSend);
        statement.bindLong(10, entity.sendState);
        if (entity.nickName == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.nickName);
        }
        final int _tmp_1;
        _tmp_1 = entity.defaultRecord ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        if (entity.question == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.question);
        }
        statement.bindLong(14, entity.position);
        statement.bindLong(15, entity.recordId);
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = ObfuscatedStrings.get("");
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = ObfuscatedStrings.get("");
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = ObfuscatedStrings.get("");
        return _query;
      }
    };
  }

  @Override
  public Long insert(final ChatRecord model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfChatRecord.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChatRecord> queryLatestByChatIdOnce(final String chatId, final int limit) {
    final String _sql = ObfuscatedStrings.get("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfCollected = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfDefaultRecord = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final List<ChatRecord> _result = new ArrayList<ChatRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatRecord _item;
        _item = new ChatRecord();
        _item.recordId = _cursor.getInt(_cursorIndexOfRecordId);
        _item.chatId = _cursor.getString(_cursorIndexOfChatId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCollected);
        _item.collected = _tmp != 0;
        _item.messageType = _cursor.getInt(_cursorIndexOfMessageType);
        _item.subType = _cursor.getInt(_cursorIndexOfSubType);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _item.isSend = _cursor.getInt(_cursorIndexOfIsSend);
        _item.sendState = _cursor.getInt(_cursorIndexOfSendState);
        _item.nickName = _cursor.getString(_cursorIndexOfNickName);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultRecord);
        _item.defaultRecord = _tmp_1 != 0;
        _item.question = _cursor.getString(_cursorIndexOfQuestion);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Completable deleteByContentAndTime(final String content, final String chatId,
      final long createTime) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        if (content == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, content);
        }
        _argIndex = 2;
        if (chatId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, chatId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, createTime);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdate.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public Flowable<List<ChatRecord>> queryLatestByChatId(final String chatId, final int limit) {
    final String _sql = ObfuscatedStrings.get("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createFlowable(__db, false, new String[]{ObfuscatedStrings.get("")}, new Callable<List<ChatRecord>>() {
      @Override
      public List<ChatRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfCollected = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfDefaultRecord = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final List<ChatRecord> _result = new ArrayList<ChatRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatRecord _item;
            _item = new ChatRecord();
            _item.recordId = _cursor.getInt(_cursorIndexOfRecordId);
            _item.chatId = _cursor.getString(_cursorIndexOfChatId);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCollected);
            _item.collected = _tmp != 0;
            _item.messageType = _cursor.getInt(_cursorIndexOfMessageType);
            _item.subType = _cursor.getInt(_cursorIndexOfSubType);
            _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.content = _cursor.getString(_cursorIndexOfContent);
            _item.isSend = _cursor.getInt(_cursorIndexOfIsSend);
            _item.sendState = _cursor.getInt(_cursorIndexOfSendState);
            _item.nickName = _cursor.getString(_cursorIndexOfNickName);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultRecord);
            _item.defaultRecord = _tmp_1 != 0;
            _item.question = _cursor.getString(_cursorIndexOfQuestion);
            _item.position = _cursor.getInt(_cursorIndexOfPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public Completable delete(final ChatRecord... model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfChatRecord.handleMultiple(model);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public void update(final ChatRecord model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChatRecord.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByName(final String nickName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByName.acquire();
    int _argIndex = 1;
    if (nickName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nickName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByName.release(_stmt);
    }
  }

  @Override
  public List<ChatRecord> queryCollected() {
    final String _sql = ObfuscatedStrings.get("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfCollected = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfDefaultRecord = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
      final List<ChatRecord> _result = new ArrayList<ChatRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatRecord _item;
        _item = new ChatRecord();
        _item.recordId = _cursor.getInt(_cursorIndexOfRecordId);
        _item.chatId = _cursor.getString(_cursorIndexOfChatId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCollected);
        _item.collected = _tmp != 0;
        _item.messageType = _cursor.getInt(_cursorIndexOfMessageType);
        _item.subType = _cursor.getInt(_cursorIndexOfSubType);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _item.isSend = _cursor.getInt(_cursorIndexOfIsSend);
        _item.sendState = _cursor.getInt(_cursorIndexOfSendState);
        _item.nickName = _cursor.getString(_cursorIndexOfNickName);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultRecord);
        _item.defaultRecord = _tmp_1 != 0;
        _item.question = _cursor.getString(_cursorIndexOfQuestion);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<ChatRecord>> queryPageBefore(final String chatId, final int beforePosition,
      final int limit) {
    final String _sql = ObfuscatedStrings.get("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, beforePosition);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createFlowable(__db, false, new String[]{ObfuscatedStrings.get("")}, new Callable<List<ChatRecord>>() {
      @Override
      public List<ChatRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfCollected = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfDefaultRecord = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, ObfuscatedStrings.get(""));
          final List<ChatRecord> _result = new ArrayList<ChatRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatRecord _item;
            _item = new ChatRecord();
            _item.recordId = _cursor.getInt(_cursorIndexOfRecordId);
            _item.chatId = _cursor.getString(_cursorIndexOfChatId);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCollected);
            _item.collected = _tmp != 0;
            _item.messageType = _cursor.getInt(_cursorIndexOfMessageType);
            _item.subType = _cursor.getInt(_cursorIndexOfSubType);
            _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.content = _cursor.getString(_cursorIndexOfContent);
            _item.isSend = _cursor.getInt(_cursorIndexOfIsSend);
            _item.sendState = _cursor.getInt(_cursorIndexOfSendState);
            _item.nickName = _cursor.getString(_cursorIndexOfNickName);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultRecord);
            _item.defaultRecord = _tmp_1 != 0;
            _item.question = _cursor.getString(_cursorIndexOfQuestion);
            _item.position = _cursor.getInt(_cursorIndexOfPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
