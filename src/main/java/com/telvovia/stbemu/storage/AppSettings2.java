/*
 * Generic data access over one DBSession. Each call looks up the greenDAO DAO for an entity's
 * class and delegates loading, querying, inserting, updating and deleting to it. Query helpers
 * build a QueryBuilder from zero or more WhereConditions. Several public methods only forward to
 * another: findById to load, getQueryBuilder and getDao to query, and delete(List) to deleteAll.
 */
package com.telvovia.stbemu.storage;

import com.annimon.stream.Optional;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import com.telvovia.stbemu.database.DBSession;

/**
 * The app's repository over the greenDAO session: loads, finds and stores entities of any mapped class.
 */
public class AppSettings2 {

	private final DBSession session;

	public AppSettings2(DBSession session) {
		this.session = session;
	}

	/**
	 * This unchecked cast assumes that every entity class handled here has a Long primary key,
	 * which load(Class, Long) relies on.
	 */
	@SuppressWarnings("unchecked")
	private <T> AbstractDao<T, Long> dao(Class<T> type) {
		return (AbstractDao<T, Long>) session.getDao(type);
	}

	/**
	 * greenDAO's where takes one condition plus varargs, so the first condition goes alone and the
	 * rest as a copied tail. For example, conditions c0, c1, c2 become where(c0, [c1, c2]). With
	 * no conditions, the unfiltered builder is returned.
	 */
	private <T> QueryBuilder<T> where(Class<T> type, WhereCondition... conditions) {
		QueryBuilder<T> builder = dao(type).queryBuilder();
		return conditions.length == 0 ? builder : builder.where(conditions[0], rest(conditions));
	}

	/**
	 * Copies every element but the first, so a one-element array gives an empty tail. It is called
	 * only when at least one condition exists.
	 */
	private static WhereCondition[] rest(WhereCondition[] conditions) {
		WhereCondition[] more = new WhereCondition[conditions.length - 1];
		System.arraycopy(conditions, 1, more, 0, more.length);
		return more;
	}

	public <T> T load(Class<T> type, Long id) {
		return dao(type).load(id);
	}

	public <T> T findById(Class<T> type, long id) {
		return load(type, id);
	}

	public <T> List<T> loadAll(Class<T> type) {
		return dao(type).loadAll();
	}

	public <T> List<T> findAll(Class<T> type, WhereCondition... conditions) {
		return where(type, conditions).list();
	}

	/**
	 * Runs the whole query and takes the first row, or returns null when nothing matches. Unlike
	 * findUnique, several matches are not an error.
	 */
	public <T> T findFirst(Class<T> type, WhereCondition... conditions) {
		List<T> found = findAll(type, conditions);
		return found.isEmpty() ? null : found.get(0);
	}

	/**
	 * greenDAO's unique() returns null when nothing matches and throws when more than one row
	 * matches.
	 */
	public <T> T findUnique(Class<T> type, WhereCondition... conditions) {
		return where(type, conditions).unique();
	}

	public <T> Optional<QueryBuilder<T>> query(Class<T> type) {
		return Optional.ofNullable(where(type));
	}

	public <T> Optional<QueryBuilder<T>> getQueryBuilder(Class<T> type) {
		return query(type);
	}

	public <T> Optional<QueryBuilder<T>> getDao(Class<T> type) {
		return query(type);
	}

	@SuppressWarnings("unchecked")
	public Long insert(Object entity) {
		return ((AbstractDao<Object, Long>) session.getDao(entity.getClass())).insert(entity);
	}

	@SuppressWarnings("unchecked")
	public void update(Object entity) {
		((AbstractDao<Object, Long>) session.getDao(entity.getClass())).update(entity);
	}

	@SuppressWarnings("unchecked")
	public void save(Object entity) {
		((AbstractDao<Object, Long>) session.getDao(entity.getClass())).save(entity);
	}

	@SuppressWarnings("unchecked")
	public void delete(Object entity) {
		((AbstractDao<Object, Long>) session.getDao(entity.getClass())).delete(entity);
	}

	public void delete(List<?> entities) {
		deleteAll(entities);
	}

	@SuppressWarnings("unchecked")
	public void deleteAll(List<?> entities) {
		// The DAO is chosen from the first element's class, so every element must be of that
		// class. An empty list returns here, before get(0) could fail.
		if (!entities.isEmpty()) {
			((AbstractDao<Object, Long>) session.getDao(entities.get(0).getClass())).deleteInTx((List<Object>) entities);
		}
	}

	public void deleteAll(Class<?> type) {
		session.getDao(type).deleteAll();
	}

	public DBSession getSession() {
		return session;
	}

	public Database getDatabase() {
		return session.getDatabase();
	}
}
