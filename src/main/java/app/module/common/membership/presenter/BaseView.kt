package app.module.common.membership.presenter

/** A view that a presenter works for. */
interface BaseView
