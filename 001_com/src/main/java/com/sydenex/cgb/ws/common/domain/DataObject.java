package com.sydenex.cgb.ws.common.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * Content of an answer, the errors met while building it and, for paged lists, the page read and
 * the page count.
 */
public class DataObject<T> {

	private T content;
	private List<ErrorObject> errors = new ArrayList<>();
	private Integer currentPage;
	private Integer totalPages;

	public void addError(ErrorObject error) {
		this.errors.add(error);
	}

	public T getContent() {
		return content;
	}

	public void setContent(T content) {
		this.content = content;
	}

	public List<ErrorObject> getErrors() {
		return errors;
	}

	public Integer getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(Integer currentPage) {
		this.currentPage = currentPage;
	}

	public Integer getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(Integer totalPages) {
		this.totalPages = totalPages;
	}
}
